// Stand-in for B4J's anywheresoftware.b4j.objects.DatePickerWrapper (jFX): a javafx DatePicker, value in ticks.
package anywheresoftware.b4j.objects;

import java.time.LocalDate;
import java.time.ZoneId;
import javafx.scene.control.DatePicker;

public class DatePickerWrapper extends NodeWrapper<DatePicker> {
    public long getDateTicks() {
        LocalDate d = getObject().getValue();
        return (d == null ? LocalDate.now() : d).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
