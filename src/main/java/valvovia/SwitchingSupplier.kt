/*
 * Maps an integer case index to a value on each call. The class is itself a no-argument function,
 * so invoke() is the single entry point, and the index fixed at construction picks one branch of a
 * when expression. Branches return serializers for network DTO lists, converters, small marker
 * values such as Unit, null or true, results of static factory calls, or a Compose ImageVector
 * built from hard-coded path commands. No mutable state is kept between calls; every call re-runs
 * its branch. Branches that call a constructor or builder directly therefore yield a fresh
 * instance each time, and case 19 throws on every call.
 */
package valvovia

import androidx.compose.foundation.text.selection.SelectionRegistrarImpl
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.DefaultStrokeLineCap
import androidx.compose.ui.graphics.vector.DefaultStrokeLineJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.window.embedding.SafeActivityEmbeddingComponentProvider

import com.dorsaren.core.webview.Base64DataConverter
import com.dorsaren.core.webview.Latin1DataConverter

import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

import one.premier.base.common.IEvent
import one.premier.core.auth.impl.data.network.entity.Element
import one.premier.feature.payment.data.network.entity.PaymentTypeDto
import one.premier.feature.service.products.impl.data.network.entity.ImageDto
import one.premier.feature.service.products.impl.data.network.entity.ServiceProductDto
import one.premier.feature.service.products.impl.data.network.entity.TariffDto
import one.premier.storage.cid.CID

import ru.ralveto.sdk.presentationlayer.SelectAnchorAccountBottomSheet

/**
 * Supplies one of several unrelated values selected by [caseIndex];
 * any index not listed builds the settings icon.
 */
class SwitchingSupplier(
    val caseIndex: Int,
) : () -> Any? {
    /**
     * The result is typed Any?, so each caller must know which index it built and cast
     * accordingly. The when expression has an else branch, so every Int, including negative
     * values, selects exactly one branch.
     */
    override fun invoke(): Any? =
        when (caseIndex) {
            // Cases 0 to 2 forward to three static calls on the same provider and return their
            // results unchanged.
            0 -> SafeActivityEmbeddingComponentProvider.s()
            1 -> SafeActivityEmbeddingComponentProvider.E()
            2 -> SafeActivityEmbeddingComponentProvider.f()
            // Unlike cases 8 and 21 to 28, this returns the serializer for a single payment type
            // DTO, not one wrapped in ListSerializer.
            3 -> PaymentTypeDto.serializer()
            // Cases 4, 7, 15, 17 and 20 all return Unit, so a caller cannot tell these indices
            // apart by the returned value.
            4 -> Unit
            // Only case 5 returns null as a literal; a caller that casts the result to a non-null
            // type fails here.
            5 -> null
            // A new empty HashSet is created on every call, so two results from this supplier
            // never share one set.
            6 -> HashSet<Any?>()
            7 -> Unit
            // ListSerializer wraps the element serializer so a JSON array of Element objects can
            // be encoded or decoded; a new wrapper is built per call.
            8 -> ListSerializer(Element.serializer())
            9 -> true
            // Delegates to CID.getOrCreate on every call; this class keeps no copy of the result.
            10 -> CID.getOrCreate()
            // Case 11 builds the vector named Search as one filled path using the library default
            // fill type, cap and join, and returns the built ImageVector.
            11 -> {
                val size = 24.0f
                // Default width and height are 24 dp and the viewport is 24 by 24 units, so at the
                // default size one path unit maps to one dp; for example the point (21.709, 20.29)
                // lands 21.709 dp from the left edge.
                val builder = ImageVector.Builder(
                    "Search", size.dp, size.dp, 24.0f, 24.0f,
                )
                // One solid brush fills the whole path; no stroke brush is supplied.
                val color = SolidColor(Color(0xFFF9F9F9))

                // The path opens at (21.709, 20.29) with a straight segment to (17.999, 16.61).
                // The apply block appends further commands to the returned builder, and nodes
                // takes the resulting command list for addPath.
                val path = LinePathStarter.startWithLine(21.709f, 20.29f, 17.999f, 16.61f).apply {
                    // These eight cubic curves sweep from the end of the opening line around to
                    // (16.609, 18.0), passing near (19.948, 10.242), (10.732, 1.983), (1.982,
                    // 10.733) and (10.241, 19.949). That ordering runs right, top, left, bottom.
                    curveTo(19.44f, 14.815f, 20.137f, 12.536f, 19.948f, 10.242f)
                    curveTo(19.76f, 7.948f, 18.699f, 5.813f, 16.985f, 4.277f)
                    curveTo(15.271f, 2.741f, 13.033f, 1.92f, 10.732f, 1.983f)
                    curveTo(8.431f, 2.046f, 6.242f, 2.988f, 4.615f, 4.615f)
                    curveTo(2.987f, 6.243f, 2.045f, 8.432f, 1.982f, 10.733f)
                    curveTo(1.919f, 13.034f, 2.74f, 15.272f, 4.276f, 16.986f)
                    curveTo(5.812f, 18.7f, 7.947f, 19.76f, 10.241f, 19.949f)
                    curveTo(12.535f, 20.138f, 14.814f, 19.44f, 16.609f, 18.0f)
                    // The straight segment heads back out, and the five curves after it round the
                    // end near (20.999, 21.976) before meeting the start point again at (21.709,
                    // 20.29).
                    lineTo(20.289f, 21.68f)
                    curveTo(20.382f, 21.774f, 20.493f, 21.848f, 20.615f, 21.899f)
                    curveTo(20.737f, 21.95f, 20.867f, 21.976f, 20.999f, 21.976f)
                    curveTo(21.131f, 21.976f, 21.262f, 21.95f, 21.384f, 21.899f)
                    curveTo(21.506f, 21.848f, 21.617f, 21.774f, 21.709f, 21.68f)
                    curveTo(21.89f, 21.494f, 21.99f, 21.245f, 21.99f, 20.985f)
                    curveTo(21.99f, 20.726f, 21.89f, 20.477f, 21.709f, 20.29f)
                    // close ends the first subpath, and the following moveTo begins a second one
                    // without drawing a connecting line.
                    close()
                    // This inner contour lies about 7 units around (11, 11), passing (10.999,
                    // 18.0), (4.134, 9.635), (13.678, 4.533) and (17.999, 11.0). That is bottom,
                    // left, top, right, the reverse of the outer contour's order. Under the
                    // default non-zero fill rule its interior therefore nets zero winding and is
                    // left unfilled.
                    moveTo(10.999f, 18.0f)
                    curveTo(9.615f, 18.0f, 8.262f, 17.59f, 7.11f, 16.821f)
                    curveTo(5.959f, 16.051f, 5.062f, 14.958f, 4.532f, 13.679f)
                    curveTo(4.002f, 12.4f, 3.864f, 10.993f, 4.134f, 9.635f)
                    curveTo(4.404f, 8.277f, 5.071f, 7.029f, 6.05f, 6.051f)
                    curveTo(7.029f, 5.072f, 8.276f, 4.405f, 9.634f, 4.135f)
                    curveTo(10.992f, 3.865f, 12.399f, 4.003f, 13.678f, 4.533f)
                    curveTo(14.957f, 5.063f, 16.051f, 5.96f, 16.82f, 7.111f)
                    curveTo(17.589f, 8.262f, 17.999f, 9.616f, 17.999f, 11.0f)
                    curveTo(17.999f, 12.857f, 17.262f, 14.637f, 15.949f, 15.95f)
                    curveTo(14.636f, 17.263f, 12.856f, 18.0f, 10.999f, 18.0f)
                    close()
                }.nodes

                // addPath appends the node list as one path with the given fill. Because stroke is
                // null no outline is drawn, so the stroke width, stroke alpha, cap, join and miter
                // values have no visible effect.
                builder.addPath(
                    pathData = path,
                    pathFillType = DefaultFillType,
                    name = "",
                    fill = color,
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = DefaultStrokeLineCap,
                    strokeLineJoin = DefaultStrokeLineJoin,
                    strokeLineMiter = 4.0f,
                )
                // build() must come after every addPath call; the ImageVector it returns is the
                // value of this branch.
                builder.build()
            }
            // flowOf with no arguments gives an empty flow of IEvent: a collector completes at
            // once without receiving any element.
            12 -> flowOf<IEvent>()
            // Cases 13 and 14 each construct a new converter instance per call; nothing is cached
            // here.
            13 -> Base64DataConverter()
            14 -> Latin1DataConverter()
            15 -> Unit
            // The result of this static factory is returned as is.
            16 -> SelectAnchorAccountBottomSheet.createPreferences()
            17 -> Unit
            // A fresh selection registrar per call, so anything registered with one result is not
            // visible through another.
            18 -> SelectionRegistrarImpl()
            // Case 19 never returns a value: every invocation throws SerializationException, so
            // code that reaches this index must catch it or fail.
            19 -> throw SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory")
            20 -> Unit
            // Cases 21 to 28 wrap product-related DTO serializers in ListSerializer. Cases 22, 26
            // and 27 each build a separate ImageDto list serializer of the same type.
            21 -> ListSerializer(ServiceProductDto.DependentProductCodeDto.serializer())
            22 -> ListSerializer(ImageDto.serializer())
            23 -> ListSerializer(ServiceProductDto.AdvantageCardDto.serializer())
            24 -> ListSerializer(ServiceProductDto.AdvantageIconDto.serializer())
            25 -> ListSerializer(TariffDto.serializer())
            26 -> ListSerializer(ImageDto.serializer())
            27 -> ListSerializer(ImageDto.serializer())
            // This is the last listed index; any negative value, and any value from 29 upward,
            // falls through to the else branch below.
            28 -> ListSerializer(ServiceProductDto.serializer())
            else -> {
                // The else branch builds the vector named Settings001 from two paths added in
                // order. The first is an outer shape with a hole, and the second is a solid circle
                // drawn over it.
                val size = 24.0f
                // Same 24 dp default size and 24 by 24 viewport as case 11, so path units again
                // map one to one onto dp.
                val builder = ImageVector.Builder(
                    "Settings001", size.dp, size.dp, 24.0f, 24.0f,
                )
                val color = SolidColor(Color(0xFFF9F9F9))
                // The even-odd rule is what cuts the hole in the first path. A point inside both
                // the outer contour and the second subpath is crossed twice and stays unfilled,
                // whichever direction each subpath runs.
                val fillType = PathFillType.EvenOdd

                // The outer contour starts and ends at (19.847, 14.822). It alternates cubic
                // curves with short axis-aligned segments; for example horizontalLineTo(20.094)
                // keeps y at 9.221 and moves only x, from 20.25 to 20.094.
                val path = PathStarter.startAt(19.847f, 14.822f).apply {
                    curveTo(19.938f, 14.758f, 20.058f, 14.721f, 20.25f, 14.721f)
                    curveTo(20.983f, 14.721f, 21.671f, 14.437f, 22.193f, 13.915f)
                    curveTo(22.716f, 13.401f, 23.0f, 12.705f, 23.0f, 11.971f)
                    curveTo(23.0f, 11.238f, 22.716f, 10.55f, 22.193f, 10.028f)
                    curveTo(21.671f, 9.515f, 20.983f, 9.221f, 20.25f, 9.221f)
                    horizontalLineTo(20.094f)
                    curveTo(19.984f, 9.221f, 19.865f, 9.194f, 19.773f, 9.13f)
                    curveTo(19.709f, 9.084f, 19.654f, 9.029f, 19.608f, 8.965f)
                    curveTo(19.599f, 8.9f, 19.572f, 8.836f, 19.544f, 8.781f)
                    curveTo(19.498f, 8.671f, 19.489f, 8.552f, 19.507f, 8.433f)
                    curveTo(19.526f, 8.314f, 19.581f, 8.213f, 19.718f, 8.075f)
                    curveTo(19.975f, 7.819f, 20.177f, 7.516f, 20.314f, 7.186f)
                    curveTo(20.452f, 6.847f, 20.525f, 6.499f, 20.525f, 6.132f)
                    curveTo(20.525f, 5.765f, 20.452f, 5.417f, 20.314f, 5.078f)
                    curveTo(20.177f, 4.739f, 19.975f, 4.445f, 19.718f, 4.189f)
                    curveTo(19.462f, 3.932f, 19.159f, 3.73f, 18.82f, 3.593f)
                    curveTo(18.151f, 3.309f, 17.39f, 3.309f, 16.721f, 3.593f)
                    curveTo(16.382f, 3.73f, 16.079f, 3.932f, 15.777f, 4.235f)
                    curveTo(15.694f, 4.317f, 15.584f, 4.372f, 15.465f, 4.39f)
                    curveTo(15.355f, 4.418f, 15.227f, 4.4f, 15.108f, 4.345f)
                    curveTo(15.007f, 4.299f, 14.915f, 4.225f, 14.851f, 4.134f)
                    curveTo(14.787f, 4.033f, 14.75f, 3.923f, 14.75f, 3.721f)
                    curveTo(14.75f, 2.988f, 14.466f, 2.3f, 13.943f, 1.778f)
                    curveTo(12.908f, 0.742f, 11.092f, 0.742f, 10.057f, 1.778f)
                    curveTo(9.534f, 2.3f, 9.25f, 2.988f, 9.25f, 3.721f)
                    // verticalLineTo keeps x at 9.25 and moves only y, from 3.721 to 3.877, before
                    // the curves resume.
                    verticalLineTo(3.877f)
                    curveTo(9.25f, 3.996f, 9.213f, 4.106f, 9.149f, 4.207f)
                    curveTo(9.103f, 4.271f, 9.048f, 4.326f, 8.984f, 4.363f)
                    curveTo(8.929f, 4.381f, 8.865f, 4.4f, 8.81f, 4.427f)
                    curveTo(8.7f, 4.473f, 8.581f, 4.491f, 8.462f, 4.464f)
                    curveTo(8.342f, 4.445f, 8.233f, 4.39f, 8.104f, 4.262f)
                    curveTo(7.847f, 4.005f, 7.545f, 3.804f, 7.206f, 3.666f)
                    curveTo(6.537f, 3.382f, 5.776f, 3.382f, 5.107f, 3.666f)
                    curveTo(4.767f, 3.804f, 4.465f, 4.005f, 4.208f, 4.262f)
                    curveTo(3.952f, 4.519f, 3.75f, 4.812f, 3.612f, 5.151f)
                    curveTo(3.475f, 5.49f, 3.402f, 5.839f, 3.402f, 6.205f)
                    curveTo(3.402f, 6.572f, 3.475f, 6.92f, 3.612f, 7.26f)
                    curveTo(3.75f, 7.59f, 3.952f, 7.892f, 4.254f, 8.195f)
                    curveTo(4.346f, 8.286f, 4.401f, 8.387f, 4.419f, 8.506f)
                    curveTo(4.438f, 8.625f, 4.428f, 8.745f, 4.355f, 8.91f)
                    curveTo(4.318f, 9.02f, 4.245f, 9.12f, 4.144f, 9.185f)
                    curveTo(4.043f, 9.258f, 3.933f, 9.295f, 3.75f, 9.295f)
                    curveTo(3.017f, 9.295f, 2.329f, 9.588f, 1.807f, 10.101f)
                    curveTo(1.284f, 10.624f, 1.0f, 11.311f, 1.0f, 12.045f)
                    curveTo(1.0f, 12.778f, 1.284f, 13.474f, 1.807f, 13.988f)
                    curveTo(2.329f, 14.51f, 3.017f, 14.795f, 3.75f, 14.795f)
                    horizontalLineTo(3.906f)
                    curveTo(4.016f, 14.795f, 4.135f, 14.831f, 4.227f, 14.895f)
                    curveTo(4.327f, 14.96f, 4.401f, 15.051f, 4.456f, 15.17f)
                    curveTo(4.502f, 15.28f, 4.511f, 15.399f, 4.492f, 15.519f)
                    curveTo(4.474f, 15.629f, 4.419f, 15.739f, 4.282f, 15.876f)
                    curveTo(4.025f, 16.133f, 3.823f, 16.426f, 3.686f, 16.765f)
                    curveTo(3.548f, 17.104f, 3.475f, 17.453f, 3.475f, 17.819f)
                    curveTo(3.475f, 18.186f, 3.548f, 18.535f, 3.686f, 18.874f)
                    curveTo(3.823f, 19.204f, 4.025f, 19.506f, 4.282f, 19.763f)
                    curveTo(4.538f, 20.02f, 4.841f, 20.221f, 5.18f, 20.359f)
                    curveTo(5.849f, 20.634f, 6.61f, 20.634f, 7.279f, 20.359f)
                    curveTo(7.618f, 20.221f, 7.921f, 20.02f, 8.223f, 19.717f)
                    curveTo(8.306f, 19.635f, 8.416f, 19.58f, 8.535f, 19.552f)
                    curveTo(8.654f, 19.534f, 8.773f, 19.552f, 8.929f, 19.616f)
                    curveTo(9.048f, 19.662f, 9.14f, 19.735f, 9.213f, 19.836f)
                    curveTo(9.287f, 19.928f, 9.323f, 20.047f, 9.323f, 20.221f)
                    curveTo(9.323f, 20.964f, 9.608f, 21.651f, 10.13f, 22.164f)
                    curveTo(10.653f, 22.687f, 11.34f, 22.971f, 12.073f, 22.971f)
                    curveTo(12.807f, 22.971f, 13.494f, 22.687f, 14.017f, 22.164f)
                    curveTo(14.539f, 21.651f, 14.823f, 20.955f, 14.823f, 20.221f)
                    verticalLineTo(20.074f)
                    curveTo(14.823f, 19.955f, 14.86f, 19.845f, 14.924f, 19.744f)
                    curveTo(14.988f, 19.653f, 15.08f, 19.57f, 15.19f, 19.524f)
                    curveTo(15.3f, 19.479f, 15.419f, 19.46f, 15.538f, 19.479f)
                    curveTo(15.658f, 19.506f, 15.767f, 19.561f, 15.896f, 19.69f)
                    curveTo(16.153f, 19.946f, 16.455f, 20.148f, 16.794f, 20.285f)
                    curveTo(17.463f, 20.56f, 18.224f, 20.56f, 18.893f, 20.285f)
                    curveTo(19.233f, 20.148f, 19.535f, 19.946f, 19.792f, 19.69f)
                    curveTo(20.048f, 19.433f, 20.25f, 19.13f, 20.388f, 18.8f)
                    curveTo(20.525f, 18.461f, 20.598f, 18.113f, 20.598f, 17.746f)
                    curveTo(20.598f, 17.379f, 20.525f, 17.022f, 20.388f, 16.692f)
                    curveTo(20.25f, 16.353f, 20.048f, 16.059f, 19.746f, 15.748f)
                    curveTo(19.654f, 15.665f, 19.599f, 15.555f, 19.581f, 15.445f)
                    curveTo(19.563f, 15.326f, 19.572f, 15.207f, 19.627f, 15.088f)
                    curveTo(19.673f, 14.978f, 19.746f, 14.886f, 19.847f, 14.822f)
                    // Closes the outer contour back at its start point; the moveTo below begins
                    // the second subpath at (18.829, 13.291) without a joining line.
                    close()
                    // This second subpath winds around the middle of the icon and closes back at
                    // (18.829, 13.291). Its horizontal and vertical segments mirror those of the
                    // outer contour, such as horizontalLineTo(3.75) at y 12.961 and
                    // verticalLineTo(20.221) at x 12.99.
                    moveTo(18.829f, 13.291f)
                    curveTo(18.435f, 13.557f, 18.123f, 13.933f, 17.949f, 14.354f)
                    curveTo(17.747f, 14.795f, 17.692f, 15.29f, 17.775f, 15.766f)
                    curveTo(17.867f, 16.252f, 18.087f, 16.683f, 18.49f, 17.095f)
                    curveTo(18.582f, 17.178f, 18.646f, 17.279f, 18.692f, 17.398f)
                    curveTo(18.737f, 17.508f, 18.765f, 17.627f, 18.765f, 17.746f)
                    curveTo(18.765f, 17.865f, 18.737f, 17.985f, 18.692f, 18.094f)
                    curveTo(18.646f, 18.205f, 18.582f, 18.305f, 18.49f, 18.397f)
                    curveTo(18.407f, 18.479f, 18.307f, 18.544f, 18.197f, 18.59f)
                    curveTo(17.977f, 18.681f, 17.711f, 18.681f, 17.491f, 18.59f)
                    curveTo(17.381f, 18.544f, 17.28f, 18.479f, 17.133f, 18.333f)
                    curveTo(16.785f, 17.994f, 16.345f, 17.764f, 15.868f, 17.682f)
                    curveTo(15.392f, 17.59f, 14.897f, 17.645f, 14.466f, 17.838f)
                    curveTo(14.026f, 18.03f, 13.659f, 18.342f, 13.393f, 18.736f)
                    curveTo(13.127f, 19.13f, 12.99f, 19.589f, 12.99f, 20.065f)
                    verticalLineTo(20.221f)
                    curveTo(12.99f, 20.469f, 12.889f, 20.698f, 12.724f, 20.872f)
                    curveTo(12.376f, 21.211f, 11.771f, 21.211f, 11.422f, 20.872f)
                    curveTo(11.248f, 20.698f, 11.157f, 20.469f, 11.157f, 20.221f)
                    verticalLineTo(20.12f)
                    curveTo(11.148f, 19.635f, 10.992f, 19.158f, 10.708f, 18.764f)
                    curveTo(10.423f, 18.369f, 10.029f, 18.067f, 9.626f, 17.92f)
                    curveTo(9.314f, 17.783f, 8.975f, 17.709f, 8.645f, 17.709f)
                    curveTo(8.498f, 17.709f, 8.352f, 17.728f, 8.205f, 17.755f)
                    curveTo(7.728f, 17.838f, 7.288f, 18.067f, 6.876f, 18.47f)
                    curveTo(6.793f, 18.553f, 6.693f, 18.617f, 6.582f, 18.663f)
                    curveTo(6.353f, 18.754f, 6.097f, 18.754f, 5.877f, 18.663f)
                    curveTo(5.767f, 18.617f, 5.666f, 18.553f, 5.583f, 18.47f)
                    curveTo(5.492f, 18.379f, 5.427f, 18.278f, 5.382f, 18.168f)
                    curveTo(5.336f, 18.058f, 5.308f, 17.939f, 5.308f, 17.819f)
                    curveTo(5.308f, 17.7f, 5.336f, 17.581f, 5.382f, 17.462f)
                    curveTo(5.427f, 17.352f, 5.492f, 17.251f, 5.574f, 17.169f)
                    curveTo(5.583f, 17.169f, 5.638f, 17.114f, 5.648f, 17.104f)
                    curveTo(5.987f, 16.756f, 6.207f, 16.316f, 6.298f, 15.84f)
                    curveTo(6.381f, 15.363f, 6.326f, 14.877f, 6.133f, 14.437f)
                    curveTo(5.95f, 13.997f, 5.638f, 13.63f, 5.244f, 13.365f)
                    curveTo(4.841f, 13.108f, 4.383f, 12.97f, 3.906f, 12.961f)
                    horizontalLineTo(3.75f)
                    curveTo(3.512f, 12.961f, 3.273f, 12.87f, 3.099f, 12.695f)
                    curveTo(2.934f, 12.521f, 2.833f, 12.292f, 2.833f, 12.045f)
                    curveTo(2.833f, 11.797f, 2.934f, 11.568f, 3.099f, 11.403f)
                    curveTo(3.273f, 11.229f, 3.512f, 11.128f, 3.75f, 11.128f)
                    horizontalLineTo(3.851f)
                    curveTo(4.346f, 11.119f, 4.813f, 10.963f, 5.207f, 10.679f)
                    curveTo(5.611f, 10.394f, 5.904f, 10.0f, 6.06f, 9.597f)
                    curveTo(6.253f, 9.148f, 6.307f, 8.662f, 6.225f, 8.185f)
                    curveTo(6.133f, 7.7f, 5.913f, 7.269f, 5.51f, 6.856f)
                    curveTo(5.418f, 6.765f, 5.354f, 6.664f, 5.308f, 6.554f)
                    curveTo(5.262f, 6.444f, 5.235f, 6.325f, 5.235f, 6.205f)
                    curveTo(5.235f, 6.086f, 5.262f, 5.967f, 5.308f, 5.857f)
                    curveTo(5.354f, 5.738f, 5.418f, 5.637f, 5.51f, 5.555f)
                    curveTo(5.593f, 5.472f, 5.693f, 5.399f, 5.803f, 5.353f)
                    curveTo(6.032f, 5.261f, 6.28f, 5.261f, 6.509f, 5.353f)
                    curveTo(6.619f, 5.399f, 6.72f, 5.472f, 6.867f, 5.619f)
                    curveTo(7.215f, 5.958f, 7.655f, 6.187f, 8.132f, 6.27f)
                    curveTo(8.544f, 6.343f, 8.975f, 6.315f, 9.369f, 6.178f)
                    curveTo(9.452f, 6.16f, 9.534f, 6.141f, 9.608f, 6.105f)
                    curveTo(10.047f, 5.921f, 10.414f, 5.61f, 10.68f, 5.215f)
                    curveTo(10.946f, 4.821f, 11.083f, 4.363f, 11.083f, 3.877f)
                    verticalLineTo(3.721f)
                    curveTo(11.083f, 3.483f, 11.184f, 3.245f, 11.349f, 3.08f)
                    curveTo(11.698f, 2.731f, 12.302f, 2.731f, 12.651f, 3.08f)
                    curveTo(12.816f, 3.245f, 12.917f, 3.483f, 12.917f, 3.813f)
                    curveTo(12.917f, 4.29f, 13.054f, 4.748f, 13.32f, 5.142f)
                    curveTo(13.586f, 5.536f, 13.953f, 5.848f, 14.383f, 6.031f)
                    curveTo(14.823f, 6.224f, 15.309f, 6.288f, 15.795f, 6.196f)
                    curveTo(16.272f, 6.114f, 16.712f, 5.885f, 17.124f, 5.481f)
                    curveTo(17.207f, 5.399f, 17.308f, 5.325f, 17.417f, 5.28f)
                    curveTo(17.638f, 5.188f, 17.903f, 5.188f, 18.123f, 5.28f)
                    curveTo(18.233f, 5.325f, 18.334f, 5.399f, 18.417f, 5.481f)
                    curveTo(18.508f, 5.564f, 18.573f, 5.665f, 18.618f, 5.784f)
                    curveTo(18.664f, 5.894f, 18.692f, 6.013f, 18.692f, 6.132f)
                    curveTo(18.692f, 6.251f, 18.664f, 6.37f, 18.618f, 6.48f)
                    curveTo(18.573f, 6.59f, 18.508f, 6.691f, 18.362f, 6.838f)
                    curveTo(18.013f, 7.195f, 17.793f, 7.626f, 17.702f, 8.112f)
                    curveTo(17.628f, 8.525f, 17.665f, 8.946f, 17.802f, 9.34f)
                    curveTo(17.812f, 9.432f, 17.839f, 9.505f, 17.867f, 9.588f)
                    curveTo(18.059f, 10.019f, 18.362f, 10.394f, 18.756f, 10.651f)
                    curveTo(19.159f, 10.917f, 19.618f, 11.054f, 20.094f, 11.054f)
                    horizontalLineTo(20.25f)
                    curveTo(20.488f, 11.054f, 20.727f, 11.155f, 20.901f, 11.33f)
                    curveTo(21.066f, 11.495f, 21.167f, 11.733f, 21.167f, 11.971f)
                    curveTo(21.167f, 12.21f, 21.075f, 12.448f, 20.901f, 12.622f)
                    curveTo(20.727f, 12.796f, 20.488f, 12.888f, 20.167f, 12.888f)
                    curveTo(19.691f, 12.897f, 19.223f, 13.035f, 18.829f, 13.291f)
                    close()
                }.nodes

                // Only this first path uses the even-odd rule. The cap, join and miter are spelled
                // out but have no effect, since stroke is null.
                builder.addPath(
                    pathData = path,
                    pathFillType = fillType,
                    name = "",
                    fill = color,
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                )

                // A separate brush object for the second path, built from the same colour value as
                // the first.
                val innerColor = SolidColor(Color(0xFFF9F9F9))
                // A closed circle of radius 3 centred at (12, 11.97). Its four curves pass (15,
                // 11.97), (12, 8.97) and (9, 11.97), then return to the start at (12, 14.97).
                val innerPath = PathStarter.startAt(12.0f, 14.97f).apply {
                    curveTo(13.657f, 14.97f, 15.0f, 13.627f, 15.0f, 11.97f)
                    curveTo(15.0f, 10.313f, 13.657f, 8.97f, 12.0f, 8.97f)
                    curveTo(10.343f, 8.97f, 9.0f, 10.313f, 9.0f, 11.97f)
                    curveTo(9.0f, 13.627f, 10.343f, 14.97f, 12.0f, 14.97f)
                    close()
                }.nodes

                // Added after the outer path, so it is drawn on top of it. With a single contour,
                // the non-zero and even-odd rules would fill it identically.
                builder.addPath(
                    pathData = innerPath,
                    pathFillType = PathFillType.NonZero,
                    name = "",
                    fill = innerColor,
                    fillAlpha = 1.0f,
                    stroke = null,
                    strokeAlpha = 1.0f,
                    strokeLineWidth = 0.0f,
                    strokeLineCap = StrokeCap.Butt,
                    strokeLineJoin = StrokeJoin.Miter,
                    strokeLineMiter = 4.0f,
                )
                // Returns the two-path vector; each call to this branch repeats the full
                // construction.
                builder.build()
            }
        }
}
