/*
 * Finds the service-name prefix being typed under the top-level services key, and tracks
 * per-editor inline templates and the one editor that holds the popup.
 */
package com.intellij.clouds.docker.compose.frontend.services.completion

import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import java.util.WeakHashMap

// A line under the top-level services key, indented as its first line, holding only the start of a name.
private val INSERTION_POINT = Regex("""(?m)^services:[ \t]*(#.*)?\n([ \t]*\n)*(([ \t]+)\S.*\n(([ \t].*)?\n)*\4|[ \t]+)([\w.-]*)\z""")

object ComposeServiceCompletionEngine {
  // Only the text before the offset is searched, and the prefix must sit at the exact indent of
  // the first entry, so "services:\n  web:\n  db" gives "db" while a more deeply indented line
  // gives null.
  fun findDocumentInsertionContext(document: Document, offset: Int): String? =
    INSERTION_POINT.find(document.text.substring(0, offset))?.groupValues?.last()
}

object ComposeServiceCompletionInlineCompletion {
  private val templates = WeakHashMap<Editor, String?>()

  fun startSession(editor: Editor, template: String?) {
    templates[editor] = template
  }

  /**
   * A session started with a null template still counts as active, since only the key is checked.
   */
  fun hasActiveSession(editor: Editor): Boolean = templates.containsKey(editor)

  fun currentTemplate(editor: Editor): String? = templates[editor]
}

class ComposeServiceCompletionPopupController {
  private var popupEditor: Editor? = null

  fun showPopup(editor: Editor) {
    popupEditor = editor
  }

  fun hasActivePopup(editor: Editor): Boolean = popupEditor == editor

  companion object {
    private val instance = ComposeServiceCompletionPopupController()

    /**
     * Ignores the editor and always returns the one shared instance, so only the last editor shown
     * counts as having a popup.
     */
    fun getInstance(editor: Editor): ComposeServiceCompletionPopupController? = instance
  }
}
