/*
 * A single java.util.function.Function whose behaviour is chosen by kind. It groups unrelated
 * mappings: Material dynamic-color palette and tone lookups, Mockito helpers, finishing steps for
 * Guava's single-element collectors and ImmutableTable, and jsoup and Jackson accessors. Only kind
 * is kept, so each apply call depends on its argument alone. The argument must have the type that
 * the chosen case casts to.
 */
package valvovia;

import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;
import com.google.android.material.color.utilities.DislikeAnalyzer;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.MoreCollectors;
import com.google.common.collect.Table;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collector;

import kotlin.jvm.functions.Function1;

import org.jsoup.internal.StringUtil;
import org.jsoup.nodes.Node;
import org.jsoup.parser.TagSet;
import org.jsoup.select.Evaluator;
import org.mockito.MockedConstruction;
import org.mockito.Mockito;
import org.mockito.internal.util.MockUtil;
import org.mockito.invocation.Invocation;
import org.mockito.mock.MockName;
import org.mockito.plugins.MockMaker;

public final class SwitchFunction3 implements Function {
  public final int kind;

  public SwitchFunction3(Function1 function, int kind) {
    this.kind = kind;
  }

  public SwitchFunction3(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object argument) {
    switch (kind) {
      case 0:
        return ((DynamicScheme) argument).primaryPalette;
      case 1:
        // Yields 30.0 when MaterialDynamicColors.b accepts the scheme and 80.0 otherwise, boxed as
        // a Double.
        return !MaterialDynamicColors.b((DynamicScheme) argument) ? 80.0 : 30.0;
      case 2:
        return ((DynamicScheme) argument).tertiaryPalette;
      case 3:
        DynamicScheme scheme = (DynamicScheme) argument;
        double tone;
        // If b holds, the tone is 60 for dark and 49 for light. Otherwise, if a fails, it is 30
        // for dark and 90 for light. For example, a light scheme with a and b both false gives
        // 90.0.
        if (MaterialDynamicColors.b(scheme)) {
          tone = scheme.isDark ? 60.0 : 49.0;
        } else if (!MaterialDynamicColors.a(scheme)) {
          tone = !scheme.isDark ? 90.0 : 30.0;
        } else {
          // Starts from the tertiary palette colour at the source colour's tone and lets
          // MaterialDynamicColors.c pick a tone. DislikeAnalyzer.fixIfDisliked may then replace
          // that colour, and the replacement's tone is returned.
          double proposedTone = MaterialDynamicColors.c(scheme.tertiaryPalette.getHct(scheme.sourceColorHct.getTone()), scheme);
          tone = DislikeAnalyzer.fixIfDisliked(scheme.tertiaryPalette.getHct(proposedTone)).getTone();
        }
        return tone;
      case 4:
        return ((Invocation) argument).getLocation();
      case 5:
        Class<?> makerClass = (Class<?>) argument;
        MockMaker defaultMaker = MockUtil.a;
        try {
          // Needs an accessible no-argument constructor; a missing constructor, an access failure
          // or a thrown constructor exception all become an IllegalStateException naming the
          // class.
          return (MockMaker) makerClass.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
          throw new IllegalStateException("Failed to construct MockMaker: ".concat(makerClass.getName()), e);
        }
      case 6:
        MockedConstruction.Context context = (MockedConstruction.Context) argument;
        return Mockito.withSettings();
      case 7:
        OptionalCollector state = (OptionalCollector) argument;
        if (!state.extras.isEmpty()) {
          state.failMultiple(false);
          throw null;
        }
        // ofNullable gives Optional.empty when nothing was collected.
        return Optional.ofNullable(state.value);
      case 8:
        OptionalCollector collector = (OptionalCollector) argument;
        Collector moreCollector = MoreCollectors.a;
        // Unlike case 7, an empty collector is an error here rather than an empty Optional.
        if (collector.value == null) {
          throw new NoSuchElementException();
        } else if (!collector.extras.isEmpty()) {
          collector.failMultiple(false);
          throw null;
        } else {
          Object value = collector.value;
          // A value identical to MoreCollectors.b is returned as null.
          return value != MoreCollectors.b ? value : null;
        }
      case 9:
      case 10:
        return new HashSet();
      case 11:
        return ((Node) argument).outerHtml();
      case 12:
        return ((AnnotatedMethod) argument).getFullName();
      case 13:
        return new ElementEvaluatorWrapper((Evaluator) argument);
      case 14:
        return MockUtil.getMockName(argument);
      case 15:
        return ((MockName) argument).toString();
      case 16:
        return ((StringUtil.StringJoiner) argument).complete();
      case 17:
        Invocation invocation = (Invocation) argument;
        return new LinkedHashSet<>();
      case 18:
        return ((Class) argument).getName();
      case 19:
        return ((ImmutableTable.Builder) argument).build();
      case 20:
        ImmutableTable.Builder tableBuilder = ImmutableTable.builder();

        final EntryBatch batch = (EntryBatch) argument;

        // Guava's builder rejects two cells with the same row and column keys when build is
        // called.
        for (Table.Cell cell : (Iterable<Table.Cell>) batch.cells) {
          tableBuilder.put(cell);
        }
        return tableBuilder.build();
      default:
        String name = (String) argument;
        TagSet tagSet = TagSet.d;
        return new HashMap();
    }
  }

}
