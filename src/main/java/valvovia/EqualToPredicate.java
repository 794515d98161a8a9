/*
 * A Guava predicate that matches inputs equal to a fixed target by calling target.equals(input). A
 * null input just fails, but a null target throws on apply, equals and hashCode. Two predicates
 * are equal when their targets are, and the hash is the target's hash.
 */
package valvovia;

import com.google.common.base.Predicate;

import java.io.Serializable;

public final class EqualToPredicate implements Predicate<Object>, Serializable {
  private static final long serialVersionUID = 0;
  public final Object target;

  public EqualToPredicate(Object target) {
    this.target = target;
  }

  @Override
  public boolean apply(Object input) {
    return target.equals(input);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof EqualToPredicate) {
      EqualToPredicate that = (EqualToPredicate) obj;
      return target.equals(that.target);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return target.hashCode();
  }

  @Override
  public String toString() {
    return StringBuilderHelper.appendAndBuild(new StringBuilder("Predicates.equalTo("), target, ")");
  }
}
