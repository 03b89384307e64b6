// Stand-in for the host IDE's split-mode frontend; main plays the frontend: FILE OFFSET POPUP [TEMPLATE].
@file:JvmName("Frontend")

package com.jetbrains.rdclient.editorActions.cwm

import com.intellij.clouds.docker.compose.frontend.services.completion.*
import com.intellij.clouds.docker.compose.frontend.split.ComposeServiceCompletionFrontendActionStrategyCustomizer
import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.fileTypes.FileType
import com.jetbrains.rd.ide.model.ActionCallStrategyKind
import java.io.File

interface FrontendEditorActionHandlerStrategyCustomizer {
  fun getCustomStrategy(actionId: String, editor: Editor, caret: Caret?, dataContext: DataContext, fileType: FileType?): ActionCallStrategyKind?
}

fun main(args: Array<String>) {
  val editor = Editor(File(args[0]).readText(), args[1].toInt())
  if (args[2] == "true") ComposeServiceCompletionPopupController.getInstance(editor)?.showPopup(editor)
  ComposeServiceCompletionInlineCompletion.startSession(editor, args.getOrNull(3))
  for (actionId in listOf("EditorUp", "EditorDown", "EditorEscape", "EditorEnter", "EditorTab")) {
    val strategy = ComposeServiceCompletionFrontendActionStrategyCustomizer().getCustomStrategy(actionId, editor, null, object : DataContext {}, null)
    println("$actionId: ${strategy ?: "default"}")
  }
}
