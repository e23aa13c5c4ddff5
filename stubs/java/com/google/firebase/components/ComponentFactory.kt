// Stand-in for the Firebase component runtime's factory type, which app.dispatch.DispatchHandler implements.
package com.google.firebase.components

fun interface ComponentFactory<T> {
    fun create(container: ComponentContainer): T?
}
