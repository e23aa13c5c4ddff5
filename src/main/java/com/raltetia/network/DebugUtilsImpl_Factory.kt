/*
 * Dagger Factory for DebugUtilsImpl, which needs no dependencies: get delegates to newInstance,
 * which builds a fresh instance on each call.
 */
package com.raltetia.network

import dagger.`internal`.DaggerGenerated
import dagger.`internal`.Factory
import dagger.`internal`.QualifierMetadata
import dagger.`internal`.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
internal class DebugUtilsImpl_Factory : Factory<DebugUtilsImpl> {
  override fun `get`(): DebugUtilsImpl = newInstance()

  companion object {
    @JvmStatic
    fun create(): DebugUtilsImpl_Factory = DebugUtilsImpl_Factory()

    @JvmStatic
    fun newInstance(): DebugUtilsImpl = DebugUtilsImpl()
  }
}
