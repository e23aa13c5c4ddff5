// Stand-in for the Firebase libraries' component registrars that app.dispatch.DispatchHandler's
// create() names. Firebase's own component runtime would call them; here nothing does, and each
// supplier gives a component that only records the container it was made from.
package com.google.firebase.components

/** A component a registrar made, named after it. */
class RegisteredComponent(val name: String, val container: ComponentContainer?)
