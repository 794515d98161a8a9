/*
 * Reads the fields of one Lottie rectangle shape and builds a RectangleShape from them. The JSON
 * reader must already be inside the object, because beginObject and endObject are left to the
 * caller.
 */
package valvovia;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.parser.AnimatablePathValueParser;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public abstract class RectangleShapeParser {
  /**
   * The order of these names fixes the indexes that selectName returns, and the case numbers below
   * rely on that order.
   */
  public static final JsonReader.Options PROPERTY_NAMES =
      JsonReader.Options.of("nm", "p", "s", "r", "hd");

  public static RectangleShape parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    AnimatableValue position = null;
    AnimatablePointValue size = null;
    AnimatableFloatValue roundedness = null;
    boolean hidden = false;

    // Fields may come in any order, a repeated key overwrites the earlier value, and an absent key
    // leaves its field null or false. For example, {"nm":"R","hd":true,"x":1} gives name "R" and
    // hidden true, skips x, and leaves position, size and roundedness null.
    while (reader.hasNext()) {
      switch (reader.selectName(PROPERTY_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          position = AnimatablePathValueParser.a(reader, composition);
          break;
        case 2:
          size = AnimatableValueParser.c(reader, composition);
          break;
        case 3:
          roundedness = AnimatableValueParser.parseFloat(reader, composition);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          reader.skipValue();
      }
    }

    return new RectangleShape(name, position, size, roundedness, hidden);
  }
}
