// Stand-in for B4J's anywheresoftware.b4j.objects.DatePickerWrapper (jFX): a javafx DatePicker, value in ticks.
package anywheresoftware.b4j.objects;

import java.time.LocalDate;
import java.time.ZoneOffset;
import anywheresoftware.b4a.keywords.DateTime;
import javafx.scene.control.DatePicker;

public class DatePickerWrapper extends NodeWrapper<DatePicker> {
    public long getDateTicks() {
        LocalDate d = getObject().getValue();
        // the start of that day on DateTime's clock (its SetTimeZone), so DateTime.Date gives that day back
        return (d == null ? LocalDate.now() : d).atStartOfDay(ZoneOffset.ofTotalSeconds((int) Math.round(
                DateTime.GetTimeZoneOffsetAt(System.currentTimeMillis()) * 3600))).toInstant().toEpochMilli();
    }
}
