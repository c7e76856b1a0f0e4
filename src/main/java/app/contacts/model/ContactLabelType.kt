/*
 * Maps contact labels to the type id and label text of a contacts data row: the Home, Work and
 * Other types carry no label text, while both custom kinds use TYPE_CUSTOM.
 */
package app.contacts.model

import android.provider.ContactsContract

sealed class ContactLabelType(val typeId: Int?, val label: String?) {
    object HomeType : ContactLabelType(
        typeId = ContactsContract.CommonDataKinds.Email.TYPE_HOME,
        label = null,
    )

    object WorkType : ContactLabelType(
        typeId = ContactsContract.CommonDataKinds.Email.TYPE_WORK,
        label = null,
    )

    object OtherType : ContactLabelType(
        typeId = ContactsContract.CommonDataKinds.Email.TYPE_OTHER,
        label = null,
    )

    class CustomLabelType(label: String) : ContactLabelType(
        typeId = ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM,
        label = label,
    )

    object CustomType : ContactLabelType(
        typeId = ContactsContract.CommonDataKinds.BaseTypes.TYPE_CUSTOM,
        label = null,
    )

    /**
     * No type id is set, so ContactEventData stores a null TYPE beside the given label text.
     */
    class RawLabelType(rawLabel: String?) : ContactLabelType(
        typeId = null,
        label = rawLabel,
    )
}
