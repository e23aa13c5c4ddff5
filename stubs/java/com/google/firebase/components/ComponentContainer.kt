// Stand-in for the Firebase component runtime's container: what a component factory reads its
// dependencies from. The app hands none in; its merged dispatcher only implements the factory.
package com.google.firebase.components

interface ComponentContainer {
    fun <T> get(type: Class<T>): T?
}
