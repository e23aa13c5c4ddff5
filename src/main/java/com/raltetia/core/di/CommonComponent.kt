package com.raltetia.core.di

import android.content.Context
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Component(
    modules = [CommonModule::class],
)
@Singleton
internal interface CommonComponent : CommonProvider {
    @Component.Factory
    interface Factory {
        // With @BindsInstance, the Context passed in will be available in the graph
        fun create(
            @BindsInstance fontFilePathMap: Map<*, *>,
            @BindsInstance context: Context,
        ): CommonComponent
    }
}
