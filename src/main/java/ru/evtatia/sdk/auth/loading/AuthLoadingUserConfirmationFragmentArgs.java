/*
 * Carries one required navigation argument, an EnrollmentProcess stored under the key "process",
 * between a Bundle or SavedStateHandle and typed code. The two from methods read and validate the
 * key, the two to methods write it back, and Builder assembles or modifies instances. Every path
 * that creates an instance either stores a non-null process or throws IllegalArgumentException, so
 * getProcess on any instance returns a value. An instance copies its map when built and has no
 * setters, so it stays unchanged after creation.
 */
package ru.evtatia.sdk.auth.loading;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import ru.evtatia.sdk.auth.api.enrollment.model.EnrollmentProcess;

public class AuthLoadingUserConfirmationFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "process" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  private AuthLoadingUserConfirmationFragmentArgs() {
  }

  private AuthLoadingUserConfirmationFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's map, so later builder changes cannot reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AuthLoadingUserConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AuthLoadingUserConfirmationFragmentArgs __result = new AuthLoadingUserConfirmationFragmentArgs();
    // Sets this class's loader so the bundle can resolve the EnrollmentProcess class when it
    // unparcels the value.
    bundle.setClassLoader(AuthLoadingUserConfirmationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("process")) {
      // Runtime check on the declared type, not on the value: it throws only when
      // EnrollmentProcess implements neither interface, whatever the bundle holds.
      if (!Parcelable.class.isAssignableFrom(EnrollmentProcess.class) && !Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
        throw new UnsupportedOperationException(EnrollmentProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      EnrollmentProcess process;
      // A key that is present but maps to null is still rejected below, so the key alone is not
      // enough.
      process = (EnrollmentProcess) bundle.get("process");
      if (process == null) {
        throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("process", process);
    } else {
      throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static AuthLoadingUserConfirmationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AuthLoadingUserConfirmationFragmentArgs __result = new AuthLoadingUserConfirmationFragmentArgs();
    // Same rules as fromBundle, where a missing key or a null value throws, but without the class
    // loader setup or the type check.
    if (savedStateHandle.contains("process")) {
      EnrollmentProcess process;
      process = savedStateHandle.get("process");
      if (process == null) {
        throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("process", process);
    } else {
      throw new IllegalArgumentException("Required argument \"process\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public EnrollmentProcess getProcess() {
    return (EnrollmentProcess) arguments.get("process");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("process")) {
      EnrollmentProcess process = (EnrollmentProcess) arguments.get("process");
      // Uses putParcelable when the type is Parcelable, and also for a null value, which needs no
      // type; otherwise it falls back to putSerializable or throws. Since every instance holds the
      // key, the returned bundle always contains "process".
      if (Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || process == null) {
        __result.putParcelable("process", (Parcelable) Parcelable.class.cast(process));
      } else if (Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
        __result.putSerializable("process", (Serializable) Serializable.class.cast(process));
      } else {
        throw new UnsupportedOperationException(EnrollmentProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("process")) {
      EnrollmentProcess process = (EnrollmentProcess) arguments.get("process");
      // Makes the same choice of type as toBundle, but stores the value into a fresh
      // SavedStateHandle through set.
      if (Parcelable.class.isAssignableFrom(EnrollmentProcess.class) || process == null) {
        __result.set("process", (Parcelable) Parcelable.class.cast(process));
      } else if (Serializable.class.isAssignableFrom(EnrollmentProcess.class)) {
        __result.set("process", (Serializable) Serializable.class.cast(process));
      } else {
        throw new UnsupportedOperationException(EnrollmentProcess.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    AuthLoadingUserConfirmationFragmentArgs that = (AuthLoadingUserConfirmationFragmentArgs) object;
    // Compares whether the key is present first, then compares the values with equals, treating
    // two nulls as equal.
    if (arguments.containsKey("process") != that.arguments.containsKey("process")) {
      return false;
    }
    if (getProcess() != null ? !getProcess().equals(that.getProcess()) : that.getProcess() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts from 1, so a process whose hashCode is 7 gives 31 * 1 + 7 = 38, and an absent process
    // gives 31.
    result = 31 * result + (getProcess() != null ? getProcess().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AuthLoadingUserConfirmationFragmentArgs{"
        + "process=" + getProcess()
        + "}";
  }

  /**
   * Works on its own map, copied from an existing instance or seeded with a checked non-null
   * process. build copies that map again, so one builder can produce several independent
   * instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull AuthLoadingUserConfirmationFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull EnrollmentProcess process) {
      // Explicit check, because the @NonNull annotation is not enforced at run time.
      if (process == null) {
        throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process", process);
    }

    @NonNull
    public AuthLoadingUserConfirmationFragmentArgs build() {
      AuthLoadingUserConfirmationFragmentArgs result = new AuthLoadingUserConfirmationFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setProcess(@NonNull EnrollmentProcess process) {
      if (process == null) {
        throw new IllegalArgumentException("Argument \"process\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process", process);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public EnrollmentProcess getProcess() {
      return (EnrollmentProcess) arguments.get("process");
    }
  }
}
