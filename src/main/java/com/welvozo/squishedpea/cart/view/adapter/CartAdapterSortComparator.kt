/*
 * Orders cart rows by product name, casting both objects to CartItem.Item.
 */
package com.welvozo.squishedpea.cart.view.adapter

class CartAdapterSortComparator<T> : Comparator<Any> {

    override fun compare(object1: Any, object2: Any): Int {
        return compareValues((object1 as CartItem.Item).product.name, (object2 as CartItem.Item).product.name)
    }
}
