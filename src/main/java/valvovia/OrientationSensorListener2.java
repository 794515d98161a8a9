/*
 * Turns rotation vector sensor events into a matrix and passes it to listeners together with a
 * roll angle. Each event builds a rotation matrix and remaps its axes, first for the display
 * rotation and then again for reading the angles. It then rotates the matrix a quarter turn about
 * X and multiplies it by a reference matrix built from the first event. rotationMatrix and
 * remappedMatrix take turns as input and scratch, so their contents only mean something at the
 * step that writes them.
 */
package valvovia;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.Matrix;
import android.view.Display;

import androidx.media3.exoplayer.video.spherical.OrientationListener$Listener;

public final class OrientationSensorListener2 implements SensorEventListener {
    public final Display display;
    public final OrientationListener$Listener[] listeners;
    public final float[] rotationMatrix;
    public final float[] remappedMatrix;
    public final float[] initialInverse;
    public final float[] orientationAngles;
    public boolean initialized;

    public OrientationSensorListener2(final Display display, final OrientationListener$Listener... listeners) {
        this.rotationMatrix = new float[16];
        this.remappedMatrix = new float[16];
        this.initialInverse = new float[16];
        this.orientationAngles = new float[3];
        this.display = display;
        this.listeners = listeners;
    }

    @Override
    public final void onAccuracyChanged(final Sensor sensor, final int n) {
    }

    @Override
    public final void onSensorChanged(final SensorEvent sensorEvent) {
        SensorManager.getRotationMatrixFromVector(this.rotationMatrix, sensorEvent.values);
        final int rotation = this.display.getRotation();
        // Remap the axes to match the display rotation; the natural orientation needs no remapping.
        if (rotation != 0) {
            final int axisX;
            final int axisY;
            switch (rotation) {
                case 1: {
                    axisX = 2;
                    axisY = 129;
                    break;
                }
                case 2: {
                    axisX = 129;
                    axisY = 130;
                    break;
                }
                case 3: {
                    axisX = 130;
                    axisY = 1;
                    break;
                }
                default: {
                    throw new IllegalStateException();
                }
            }
            // remapCoordinateSystem must not write into its own input array, so the matrix is
            // copied to scratch first and remapped back into rotationMatrix.
            System.arraycopy(this.rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
            SensorManager.remapCoordinateSystem(this.remappedMatrix, axisX, axisY, this.rotationMatrix);
        }
        SensorManager.remapCoordinateSystem(this.rotationMatrix, 1, 131, this.remappedMatrix);
        SensorManager.getOrientation(this.remappedMatrix, this.orientationAngles);
        // Index 2 of the output of getOrientation is the roll, read before rotateM changes the
        // matrix.
        final float n = this.orientationAngles[2];
        Matrix.rotateM(this.rotationMatrix, 0, 90.0f, 1.0f, 0.0f, 0.0f);
        if (!this.initialized) {
            RotationMatrixUtils.buildRotationMatrixCompat(this.initialInverse, this.rotationMatrix);
            this.initialized = true;
        }
        // The result of multiplyMM must not overlap its inputs, so the current matrix is copied
        // out first and the product is written back into rotationMatrix.
        System.arraycopy(this.rotationMatrix, 0, this.remappedMatrix, 0, this.remappedMatrix.length);
        Matrix.multiplyMM(this.rotationMatrix, 0, this.remappedMatrix, 0, this.initialInverse, 0);
        // Only listeners 0 and 1 are told, and both get the same array, which the next event
        // overwrites.
        for (int i = 0; i < 2; ++i) {
            this.listeners[i].onOrientationChange(this.rotationMatrix, n);
        }
    }
}
