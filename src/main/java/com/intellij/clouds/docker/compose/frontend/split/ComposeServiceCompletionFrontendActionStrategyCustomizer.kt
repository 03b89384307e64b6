/*
 * Routes selected editor actions to run only on the frontend while a compose service completion is
 * in progress. getCustomStrategy checks the popup first, so caret up, caret down and Escape go
 * frontend-only while it is shown. Enter goes frontend-only when shouldHandleEnterOnFrontend
 * approves. Every other case returns null, giving no custom strategy.
 */
package com.intellij.clouds.docker.compose.frontend.split

import com.intellij.clouds.docker.compose.frontend.services.completion.ComposeServiceCompletionEngine
import com.intellij.clouds.docker.compose.frontend.services.completion.ComposeServiceCompletionInlineCompletion
import com.intellij.clouds.docker.compose.frontend.services.completion.ComposeServiceCompletionPopupController
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.IdeActions
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileTypes.FileType
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import com.jetbrains.rdclient.editorActions.cwm.FrontendEditorActionHandlerStrategyCustomizer

internal class ComposeServiceCompletionFrontendActionStrategyCustomizer : FrontendEditorActionHandlerStrategyCustomizer {
  override fun getCustomStrategy(
    actionId: String,
    editor: Editor,
    caret: Caret?,
    dataContext: DataContext,
    fileType: FileType?,
  ): ActionCallStrategyKind? {
    // The == true comparison turns a missing controller (null) into false, so editors without one
    // never count as having a popup.
    val popupActive = ComposeServiceCompletionPopupController.getInstance(editor)?.hasActivePopup(editor) == true
    if (popupActive && actionId in POPUP_ACTION_IDS) {
      return ActionCallStrategyKind.FrontendOnly
    }
    if (actionId == IdeActions.ACTION_EDITOR_ENTER && shouldHandleEnterOnFrontend(editor, popupActive)) {
      return ActionCallStrategyKind.FrontendOnly
    }
    return null
  }

  // Enter is kept on the frontend only when a completion is active and the caret is at a valid insertion point.
  private fun shouldHandleEnterOnFrontend(editor: Editor, popupActive: Boolean): Boolean {
    // Either the popup or an inline session is enough to continue; Enter is released only when
    // neither is active.
    if (!popupActive && !ComposeServiceCompletionInlineCompletion.hasActiveSession(editor)) {
      return false
    }
    if (ComposeServiceCompletionInlineCompletion.currentTemplate(editor) == null) {
      return false
    }
    // The check uses the primary caret's offset, so other carets are not considered.
    return ComposeServiceCompletionEngine.findDocumentInsertionContext(editor.document, editor.caretModel.offset) != null
  }
}

// Navigation actions handled on the frontend while the completion popup is shown.
private val POPUP_ACTION_IDS = setOf(
  IdeActions.ACTION_EDITOR_MOVE_CARET_UP,
  IdeActions.ACTION_EDITOR_MOVE_CARET_DOWN,
  IdeActions.ACTION_EDITOR_ESCAPE,
)
