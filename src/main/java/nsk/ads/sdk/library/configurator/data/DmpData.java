/*
 * Immutable value holding an nscId string with an integer gender and age. equals and hashCode both
 * use all three fields and allow a null nscId, so equal instances hash alike and work as map keys
 * or in sets.
 */
package nsk.ads.sdk.library.configurator.data;

import java.io.Serializable;
import java.util.Objects;

/**
 * Данные об аудитории из DMP сервиса.
 */
public final class DmpData implements Serializable {
  public DmpData(final String nscId, final int gender, final int age) {
    this.nscId = nscId;
    this.gender = gender;
    this.age = age;
  }

  private final String nscId;
  private final int gender;
  private final int age;

  public int age() { return age; }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) return true;
    if (obj == null || obj.getClass() != this.getClass()) return false;
    final DmpData that = (DmpData) obj;
    return Objects.equals(this.nscId, that.nscId) &&
           this.gender == that.gender &&
           this.age == that.age;
  }

  public int gender() { return gender; }

  @Override
  public int hashCode() {
    return Objects.hash(nscId, gender, age);
  }

  public String nscId() { return nscId; }

  @Override
  public String toString() {
    return "DmpData[" +
           "nscId=" + nscId + ", " +
           "gender=" + gender + ", " +
           "age=" + age + ']';
  }
}
