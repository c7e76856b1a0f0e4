/*
 * Checks that each event entry's ContentValues carry the event MIME type and start date, and that
 * each ContactLabelType sets TYPE and LABEL as listed.
 */
package app.contacts.model

import android.provider.ContactsContract.CommonDataKinds.Event
import android.provider.ContactsContract.Data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContactEventDataTest {
  @Test
  fun contentValuesCarryMimeTypeValueTypeAndLabelForEachLabelType() {
    // Each pair is the expected TYPE and LABEL: the fixed types give 1 to 3 with no label, both
    // custom types give 0 (only CustomLabelType adds its label), and RawLabelType gives only its
    // label.
    val cases = listOf(
      ContactLabelType.HomeType to (1 to null),
      ContactLabelType.WorkType to (2 to null),
      ContactLabelType.OtherType to (3 to null),
      ContactLabelType.CustomLabelType("Anniversary") to (0 to "Anniversary"),
      ContactLabelType.CustomType to (0 to null),
      ContactLabelType.RawLabelType("raw") to (null to "raw"),
    )
    for ((label, expected) in cases) {
      val values = ContactEventData.Entry("2020-02-29", label).toContentValues()
      assertEquals(Event.CONTENT_ITEM_TYPE, values.getAsString(Data.MIMETYPE))
      assertEquals("2020-02-29", values.getAsString(Event.START_DATE))
      // getAsInteger and getAsString return null for a missing key, which matches the null halves
      // of the expected pairs.
      assertEquals(expected, values.getAsInteger(Event.TYPE) to values.getAsString(Event.LABEL))
    }
  }
}
