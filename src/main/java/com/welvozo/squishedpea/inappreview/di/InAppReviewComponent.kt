package com.welvozo.squishedpea.inappreview.di

import com.welvozo.squishedpea.inappreview.view.InAppReviewFragment
import dagger.Subcomponent

/**
 * Created by the app component with no arguments, so its screens get everything from the parent
 * graph. It starts with the injections whose screens are in the build; more come with them.
 */
@Subcomponent
interface InAppReviewComponent {
    @Subcomponent.Factory
    interface Factory {
        fun create(): InAppReviewComponent
    }

    fun inject(view: InAppReviewFragment)
}
