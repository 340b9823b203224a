// Stand-in for the exception of this name in the Fuse cache library's package (the library is not served
// by the registry): a downloaded document's response was refused before its body was read.
package com.github.kittinunf.fuse.exception;

public class DocumentPreviewFailed extends Exception {
}
