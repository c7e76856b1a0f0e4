/*
 * Wraps a contact event as one Android contacts data row, filling ContentValues once with the
 * event MIME type, the value, and the label's type id and label text.
 */
package app.contacts.model

import android.content.ContentValues
import android.provider.ContactsContract

sealed class ContactEventData(val value: String?, val label: ContactLabelType) {
    val mimeType: String = ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE

    private val values: ContentValues = ContentValues().apply {
        put(ContactsContract.Data.MIMETYPE, mimeType)
        put(ContactsContract.CommonDataKinds.Event.DATA1, value)
        put(ContactsContract.CommonDataKinds.Event.TYPE, label.typeId)
        put(ContactsContract.CommonDataKinds.Event.LABEL, label.label)
    }

    /**
     * Returns the same instance on every call, so edits a caller makes to it carry over to later
     * calls.
     */
    open fun toContentValues(): ContentValues {
        return values
    }

    class Entry(value: String?, label: ContactLabelType) : ContactEventData(value, label)
}
