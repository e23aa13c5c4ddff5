package com.raltetia.core.ui

/**
 * Where a link opens: in the SDK's own browser tab, in an outside app, or passed to the partner app.
 */
enum class LinkTarget {
    Internal,
    External,
    Passthrough,
}
