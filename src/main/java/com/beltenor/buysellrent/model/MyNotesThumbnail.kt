/*
 * Holds a note's id and image as strings taken from the constructor.
 */
package com.beltenor.buysellrent.model

class MyNotesThumbnail(noteId: String, noteImage: String) {
    var myNotesId: String = ""
    var myNotesImage: String = ""

    init {
        myNotesId = noteId
        myNotesImage = noteImage

    }

}
