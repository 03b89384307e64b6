// Stand-in for the host IDE platform's file types.
package com.intellij.openapi.fileTypes

interface FileType
