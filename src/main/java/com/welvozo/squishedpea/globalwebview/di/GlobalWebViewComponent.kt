package com.welvozo.squishedpea.globalwebview.di

import com.welvozo.squishedpea.globalwebview.view.GlobalWebViewFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface GlobalWebViewComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): GlobalWebViewComponent
    }

    fun inject(view: GlobalWebViewFragment)
}
