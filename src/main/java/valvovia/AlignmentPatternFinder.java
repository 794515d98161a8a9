/*
 * Confirms QR alignment-pattern candidates from a row scan by re-measuring them down the BitMatrix
 * column at their centre. find rejects a candidate whose vertical runs stray from the row runs or
 * from moduleSize. Otherwise the first sighting is stored in possibleCenters, reported to the
 * callback, and null is returned, while a later nearby sighting returns the two averaged.
 * crossCheckStates is scratch space reused by every call.
 */
package valvovia;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.AlignmentPattern;

import java.util.ArrayList;
import java.util.Iterator;

public final class AlignmentPatternFinder {
    /**
     * Vertical runs, in order: unset bits above, set bits through the centre, unset bits below.
     */
    public final int[] crossCheckStates;
    public final ResultPointCallback callback;
    public final int height;
    public final BitMatrix image;
    public final float moduleSize;
    public final ArrayList possibleCenters;
    public final int startX;
    public final int startY;
    public final int width;

    public AlignmentPatternFinder(BitMatrix image, int startX, int startY, int width, int height, float moduleSize, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.crossCheckStates = new int[3];
        this.callback = resultPointCallback;
    }

    /**
     * Each run must differ from moduleSize by less than half of it: with moduleSize 3, a run of 4
     * passes and a run of 5 fails.
     */
    public boolean isCrossCheckValid(int[] stateCount) {
        float size = this.moduleSize;
        float maxVariance = size / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(size - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    public AlignmentPattern find(int row, int endX, int[] stateCount) {
        float centerY;
        int leftCount = stateCount[0];
        int middleCount = stateCount[1];
        int rightCount = stateCount[2];
        int stateCountTotal = leftCount + middleCount + rightCount;
        // Middle of the centre run: endX 20 with runs {3,3,3} gives 20 - 3 - 1.5 = 15.5, so the
        // column is 15.
        float centerX = (endX - rightCount) - (middleCount / 2.0f);
        int column = (int) centerX;
        int maxCount = middleCount * 2;
        BitMatrix bitMatrix = this.image;
        int height = bitMatrix.getHeight();
        int[] states = this.crossCheckStates;
        states[0] = 0;
        states[1] = 0;
        states[2] = 0;
        int y = row;
        // Counting up starts at row itself, so the centre pixel joins states[1] here and the
        // downward count starts at row + 1. Each loop halts once its run passes maxCount.
        while (y >= 0 && bitMatrix.get(column, y) && this.crossCheckStates[1] <= maxCount) {
            this.crossCheckStates[1] = this.crossCheckStates[1] + 1;
            y--;
        }
        if (y < 0 || this.crossCheckStates[1] > maxCount) {
            centerY = Float.NaN;
        } else {
            while (y >= 0 && !bitMatrix.get(column, y) && this.crossCheckStates[0] <= maxCount) {
                this.crossCheckStates[0] = this.crossCheckStates[0] + 1;
                y--;
            }
            if (this.crossCheckStates[0] > maxCount) {
                centerY = Float.NaN;
            } else {
                int downY = row + 1;
                while (downY < height && bitMatrix.get(column, downY) && this.crossCheckStates[1] <= maxCount) {
                    this.crossCheckStates[1] = this.crossCheckStates[1] + 1;
                    downY++;
                }
                if (downY == height || this.crossCheckStates[1] > maxCount) {
                    centerY = Float.NaN;
                } else {
                    while (downY < height && !bitMatrix.get(column, downY) && this.crossCheckStates[2] <= maxCount) {
                        this.crossCheckStates[2] = this.crossCheckStates[2] + 1;
                        downY++;
                    }
                    int[] checkedStates = this.crossCheckStates;
                    // The vertical total must be within 40% of the row total: for a row total of
                    // 9, a gap of 3 passes (15 < 18) and a gap of 4 fails (20 >= 18).
                    if (checkedStates[2] > maxCount || Math.abs(((checkedStates[0] + checkedStates[1]) + checkedStates[2]) - stateCountTotal) * 5 >= stateCountTotal * 2 || !isCrossCheckValid(checkedStates)) {
                        centerY = Float.NaN;
                    } else {
                        // downY is just past the lower run, so stepping back over that run and
                        // half the middle run lands on the vertical midpoint.
                        centerY = (downY - this.crossCheckStates[2]) - (this.crossCheckStates[1] / 2.0f);
                    }
                }
            }
        }
        if (Float.isNaN(centerY)) {
            return null;
        }
        float estimatedModuleSize = ((stateCount[0] + stateCount[1]) + stateCount[2]) / 3.0f;
        Iterator it = this.possibleCenters.iterator();
        while (it.hasNext()) {
            AlignmentPattern alignmentPattern = (AlignmentPattern) it.next();
            float existingSize = alignmentPattern.c;
            // A match needs both axes within one estimated module and sizes differing by at most 1
            // or by at most the stored size. Stored (15, 30) and new (15.5, 30.5), both size 3,
            // return (15.25, 30.25, 3).
            if (Math.abs(centerY - alignmentPattern.getY()) <= estimatedModuleSize && Math.abs(centerX - alignmentPattern.getX()) <= estimatedModuleSize) {
                float sizeDiff = Math.abs(estimatedModuleSize - existingSize);
                if (sizeDiff <= 1.0f || sizeDiff <= existingSize) {
                    return new AlignmentPattern((alignmentPattern.getX() + centerX) / 2.0f, (alignmentPattern.getY() + centerY) / 2.0f, (existingSize + estimatedModuleSize) / 2.0f);
                }
            }
        }
        // On a first sighting the candidate is stored for later calls and announced, but not
        // returned.
        AlignmentPattern newCenter = new AlignmentPattern(centerX, centerY, estimatedModuleSize);
        this.possibleCenters.add(newCenter);
        ResultPointCallback resultPointCallback = this.callback;
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(newCenter);
        }
        return null;
    }
}
