/*
 * Adapts a Lottie callback that supplies plain text into one that supplies whole DocumentData
 * values. On each frame it copies the frame's timing and its start and end text into a reused
 * LottieFrameInfo. It then asks the wrapped callback for the string and writes that string, with
 * the nearer keyframe's styling, into a reused DocumentData that it returns.
 */
package valvovia;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public final class DocumentTextCallback extends LottieValueCallback {

    public final LottieFrameInfo frameInfo;

    public final LottieValueCallback textCallback;

    public final DocumentData documentData;

    public DocumentTextCallback(LottieFrameInfo lottieFrameInfo, LottieValueCallback lottieValueCallback, DocumentData documentData) {
        this.frameInfo = lottieFrameInfo;
        this.textCallback = lottieValueCallback;
        this.documentData = documentData;
    }

    @Override // com.airbnb.lottie.value.LottieValueCallback
    public final Object getValue(LottieFrameInfo lottieFrameInfo) {
        // The same frame info object is overwritten on every call, so the wrapped callback sees
        // fresh values only for the duration of its call.
        this.frameInfo.set(lottieFrameInfo.getStartFrame(), lottieFrameInfo.getEndFrame(), ((DocumentData) lottieFrameInfo.getStartValue()).text, ((DocumentData) lottieFrameInfo.getEndValue()).text, lottieFrameInfo.getLinearKeyframeProgress(), lottieFrameInfo.getInterpolatedKeyframeProgress(), lottieFrameInfo.getOverallProgress());
        String value = (String) this.textCallback.getValue(this.frameInfo);
        // Styling switches to the end keyframe only when interpolated progress is exactly 1.0. At
        // 0.99, for example, the start value's font, size and colors are still used.
        DocumentData interpolatedKeyframeProgress = (DocumentData) (lottieFrameInfo.getInterpolatedKeyframeProgress() == 1.0f ? lottieFrameInfo.getEndValue() : lottieFrameInfo.getStartValue());
        this.documentData.set(value, interpolatedKeyframeProgress.fontName, interpolatedKeyframeProgress.size, interpolatedKeyframeProgress.justification, interpolatedKeyframeProgress.tracking, interpolatedKeyframeProgress.lineHeight, interpolatedKeyframeProgress.baselineShift, interpolatedKeyframeProgress.color, interpolatedKeyframeProgress.strokeColor, interpolatedKeyframeProgress.strokeWidth, interpolatedKeyframeProgress.strokeOverFill, interpolatedKeyframeProgress.boxPosition, interpolatedKeyframeProgress.boxSize);
        return this.documentData;
    }
}
