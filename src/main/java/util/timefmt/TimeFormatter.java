/*
 * Turns a float count of seconds into a clock-style string for display, padding each field to two
 * digits with a leading zero and showing hours only from one hour up.
 */
package util.timefmt;

public class TimeFormatter {
    // Formats as HH:MM:SS when at least one hour, otherwise as MM:SS.
    public static String formatDuration(float seconds) {
        StringBuilder hoursPart;
        StringBuilder minutesPart;
        StringBuilder secondsPart;
        StringBuilder shortMinutesPart;
        StringBuilder shortSecondsPart;

        // Fractions are truncated, not rounded: 3725.9 gives 62 total minutes, so 1 hour and 2
        // minutes, and 3725.9 % 60 = 5.9 truncates to 5, giving "01:02:05".
        int totalMinutes = (int) (seconds / 60);
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        int secs = (int) (seconds % 60);

        // Hours of 100 or more print all their digits, so 360000 seconds give "100:00:00".
        if (hours >= 1) {
            StringBuilder sb = new StringBuilder();
            if (hours >= 10) {
                hoursPart = new StringBuilder();
                hoursPart.append(hours);
                hoursPart.append("");
            } else {
                hoursPart = new StringBuilder();
                hoursPart.append("0");
                hoursPart.append(hours);
            }
            sb.append(hoursPart.toString());
            sb.append(":");

            if (minutes >= 10) {
                minutesPart = new StringBuilder();
                minutesPart.append(minutes);
                minutesPart.append("");
            } else {
                minutesPart = new StringBuilder();
                minutesPart.append("0");
                minutesPart.append(minutes);
            }
            sb.append(minutesPart.toString());
            sb.append(":");

            if (secs >= 10) {
                secondsPart = new StringBuilder();
                secondsPart.append(secs);
                secondsPart.append("");
            } else {
                secondsPart = new StringBuilder();
                secondsPart.append("0");
                secondsPart.append(secs);
            }
            sb.append(secondsPart.toString());
            return sb.toString();
        } else {
            // Under an hour only minutes and seconds appear: 125 seconds give "02:05", and 59.9
            // gives "00:59".
            StringBuilder sb = new StringBuilder();
            if (minutes >= 10) {
                shortMinutesPart = new StringBuilder();
                shortMinutesPart.append(minutes);
                shortMinutesPart.append("");
            } else {
                shortMinutesPart = new StringBuilder();
                shortMinutesPart.append("0");
                shortMinutesPart.append(minutes);
            }
            sb.append(shortMinutesPart.toString());
            sb.append(":");

            if (secs >= 10) {
                shortSecondsPart = new StringBuilder();
                shortSecondsPart.append(secs);
                shortSecondsPart.append("");
            } else {
                shortSecondsPart = new StringBuilder();
                shortSecondsPart.append("0");
                shortSecondsPart.append(secs);
            }
            sb.append(shortSecondsPart.toString());
            return sb.toString();
        }
    }
}
