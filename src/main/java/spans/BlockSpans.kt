package spans

import app.richtext.spans.BlockStyleSpan

/** The block types that paragraphs can belong to; alignment widens over paragraphs of one type. */
class PrimaryBlockSpan : BlockStyleSpan

class SecondaryBlockSpan : BlockStyleSpan

class TertiaryBlockSpan : BlockStyleSpan
