// Stand-in for the host IDE's protocol model.
package com.jetbrains.rd.ide.model

enum class ActionCallStrategyKind { FrontendOnly }
