// Stand-in for the host IDE platform's action system.
package com.intellij.openapi.actionSystem

interface DataContext

object IdeActions {
  const val ACTION_EDITOR_ENTER = "EditorEnter"
  const val ACTION_EDITOR_ESCAPE = "EditorEscape"
  const val ACTION_EDITOR_MOVE_CARET_UP = "EditorUp"
  const val ACTION_EDITOR_MOVE_CARET_DOWN = "EditorDown"
}
