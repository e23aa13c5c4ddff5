package com.welvozo.squishedpea.methodselector.view

/** After a change made from the weekly ad: the screen leaves for the flyer again (UpdateNavigationAction). */
internal class NavigationUpdateCallback(private val fragment: MethodSelectorFragment) : () -> Unit {
    override fun invoke() = fragment.invoke()
}
