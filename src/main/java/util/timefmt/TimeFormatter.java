package util.timefmt;

public class TimeFormatter {
    // Formats as HH:MM:SS when at least one hour, otherwise as MM:SS.
    public static String formatDuration(float seconds) {
        StringBuilder result;
        StringBuilder result2;
        StringBuilder result3;
        StringBuilder result5;
        StringBuilder result6;

        // Fractions are truncated, and minutes wrap at 60 only in the hour form. For example,
        // 3725.9 gives 62 minutes, that is 1 hour, 2 minutes and 5 seconds, so "01:02:05".
        int totalMinutes = (int) (seconds / 60);
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        int secs = (int) (seconds % 60);

        if (hours >= 1) {
            StringBuilder sb = new StringBuilder();
            // Hours are padded to two digits but never cut, so 360000 seconds prints as
            // "100:00:00".
            if (hours >= 10) {
                result = new StringBuilder();
                result.append(hours);
                result.append("");
            } else {
                result = new StringBuilder();
                result.append("0");
                result.append(hours);
            }
            sb.append(result.toString());
            sb.append(":");

            if (minutes >= 10) {
                result2 = new StringBuilder();
                result2.append(minutes);
                result2.append("");
            } else {
                result2 = new StringBuilder();
                result2.append("0");
                result2.append(minutes);
            }
            sb.append(result2.toString());
            sb.append(":");

            if (secs >= 10) {
                result3 = new StringBuilder();
                result3.append(secs);
                result3.append("");
            } else {
                result3 = new StringBuilder();
                result3.append("0");
                result3.append(secs);
            }
            sb.append(result3.toString());
            return sb.toString();
        } else {
            // With no full hour and a non-negative input, minutes stay below 60, so 59.9 seconds
            // prints "00:59".
            StringBuilder sb = new StringBuilder();
            if (minutes >= 10) {
                result5 = new StringBuilder();
                result5.append(minutes);
                result5.append("");
            } else {
                result5 = new StringBuilder();
                result5.append("0");
                result5.append(minutes);
            }
            sb.append(result5.toString());
            sb.append(":");

            if (secs >= 10) {
                result6 = new StringBuilder();
                result6.append(secs);
                result6.append("");
            } else {
                result6 = new StringBuilder();
                result6.append("0");
                result6.append(secs);
            }
            sb.append(result6.toString());
            return sb.toString();
        }
    }
}
