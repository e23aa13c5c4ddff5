// Stand-in for the React Native screens library (not served): the layout node of a screen container.
package com.swmansion.rnscreens

class ScreensShadowNode(val reactTag: Int)
