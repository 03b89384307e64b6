// Stand-in for the host IDE platform's editor.
package com.intellij.openapi.editor

/**
 * Text is fixed here, unlike the platform's editable document.
 */
class Document(val text: String)

class CaretModel(val offset: Int)

class Editor(text: String, offset: Int) {
  val document = Document(text)
  val caretModel = CaretModel(offset)
}

interface Caret
