package app.richtext.events

import com.facebook.react.uimanager.events.Event

/** Tells the host the new HTML of the view. */
class HtmlChangeEvent(
  surfaceId: Int,
  viewTag: Int,
  val html: String,
  val experimentalSynchronousEvents: Boolean,
) : Event(surfaceId, viewTag) {
  override fun getEventName() = "onChangeHtml"

  override fun getEventData(): Map<String, Any> = mapOf("value" to html)
}
