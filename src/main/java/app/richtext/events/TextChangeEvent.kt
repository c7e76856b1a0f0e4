package app.richtext.events

import android.text.Editable
import com.facebook.react.uimanager.events.Event

/** Tells the host the new text of the view, without the zero-width spaces that hold paragraph styles. */
class TextChangeEvent(
  surfaceId: Int,
  viewTag: Int,
  editable: Editable,
  val experimentalSynchronousEvents: Boolean,
) : Event(surfaceId, viewTag) {
  val text = editable.toString().replace("\u200B", "")

  override fun getEventName() = "onChangeText"

  override fun getEventData(): Map<String, Any> = mapOf("value" to text)
}
