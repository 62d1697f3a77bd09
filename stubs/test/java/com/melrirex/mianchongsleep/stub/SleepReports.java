/*
 * Part of the stand-in for the app's backend (see ServerStandIn): the report side of "mccn/v1/report/..." —
 * week/month answers built from the stored day reports, their advice text, and the plain "sleepGPT" stand-in that
 * answers from the report it is asked about. Texts follow the request's Accept-Language (en-* English, else Chinese).
 */
package com.melrirex.mianchongsleep.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.List;
import java.util.NavigableMap;

final class SleepReports {

    private SleepReports() {
    }

    /** First day of the week (Monday, as DateUtils.getWeekStartTime) or month holding day. */
    static LocalDate periodStart(LocalDate day, boolean month) {
        return month ? day.withDayOfMonth(1) : day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
    }

    /** One entry per day of the period: the stored report, or one carrying only its date (reportType null). */
    static JsonArray periodList(NavigableMap<LocalDate, JsonObject> days, LocalDate start, boolean month) {
        LocalDate end = month ? start.plusMonths(1) : start.plusDays(7);
        JsonArray list = new JsonArray();
        for (LocalDate d = start; d.isBefore(end); d = d.plusDays(1)) {
            JsonObject stored = days == null ? null : days.get(d);
            if (stored != null) {
                list.add(stored.deepCopy());
            } else {
                JsonObject empty = new JsonObject();
                empty.addProperty("date", d + " 00:00:00");
                list.add(empty);
            }
        }
        return list;
    }

    /** Advice for a week or month, from the averages of its days with a report. */
    static String advice(List<JsonObject> reports, boolean month, boolean en) {
        int score = average(reports, "score");
        int total = average(reports, "totalSleepTime");
        int deep = average(reports, "deepTime");
        String text = en
                ? String.format("This %s has %d night(s) of sleep data: average score %d, average sleep %s, average deep sleep %s. ",
                        month ? "month" : "week", reports.size(), score, duration(total, true), duration(deep, true))
                : String.format("本%s共有%d天睡眠记录，平均睡眠得分%d分，平均睡眠时长%s，平均深睡%s。",
                        month ? "月" : "周", reports.size(), score, duration(total, false), duration(deep, false));
        return text + tip(total, deep, en);
    }

    /** The sleepGPT stand-in: a reading of the report's date, score and durations (and the question, if any). */
    static String answer(JsonObject report, String question, boolean en) {
        String date = text(report, "date");
        date = date.length() >= 10 ? date.substring(0, 10) : date;
        int score = value(report, "score");
        int total = value(report, "totalSleepTime");
        int deep = value(report, "deepTime");
        int light = value(report, "lightTime");
        int rem = value(report, "remTime");
        int wake = value(report, "wakeTime");
        StringBuilder sb = new StringBuilder();
        if (question != null && !question.isEmpty()) {
            sb.append(en ? "About \"" + question + "\": " : "关于“" + question + "”：");
        }
        if (en) {
            sb.append(String.format("On %s your sleep score was %d, with %s of sleep in total: %s deep, %s light, %s REM, and %s awake. ",
                    date, score, duration(total, true), duration(deep, true), duration(light, true), duration(rem, true), duration(wake, true)));
            sb.append(score >= 80 ? "Overall your sleep quality was good. " : score >= 60 ? "Overall your sleep quality was fair. " : "Overall your sleep quality was poor. ");
        } else {
            sb.append(String.format("%s的睡眠得分为%d分，总睡眠时长%s，其中深睡%s、浅睡%s、快速眼动%s，清醒%s。",
                    date, score, duration(total, false), duration(deep, false), duration(light, false), duration(rem, false), duration(wake, false)));
            sb.append(score >= 80 ? "整体睡眠质量较好。" : score >= 60 ? "整体睡眠质量一般。" : "整体睡眠质量较差。");
        }
        return sb.append(tip(total, deep, en)).toString();
    }

    static List<JsonObject> withReport(JsonArray list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) {
            if (e.getAsJsonObject().has("reportType")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private static String tip(int total, int deep, boolean en) {
        if (total < 420) {
            return en ? "You slept less than 7 hours; try going to bed earlier." : "睡眠时间偏少，建议提早上床，保证每晚7小时以上的睡眠。";
        }
        if (deep * 100 < total * 20) {
            return en ? "Deep sleep was under 20%; avoid screens before bed and keep the bedroom quiet and dark."
                    : "深睡比例偏低，睡前少用电子设备，保持卧室安静、昏暗。";
        }
        return en ? "Keep up your regular sleep schedule." : "睡眠状况良好，请继续保持规律作息。";
    }

    private static int average(List<JsonObject> reports, String field) {
        int sum = 0;
        int count = 0;
        for (JsonObject r : reports) {
            JsonElement e = r.get(field);
            if (e != null && !e.isJsonNull()) {
                sum += e.getAsInt();
                count++;
            }
        }
        return count == 0 ? 0 : Math.round((float) sum / count);
    }

    private static int value(JsonObject r, String field) {
        JsonElement e = r.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String text(JsonObject r, String field) {
        JsonElement e = r.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Minutes as "7小时30分钟" / "7h 30min" (the app's report durations are minutes). */
    private static String duration(int minutes, boolean en) {
        String h = minutes / 60 == 0 ? "" : minutes / 60 + (en ? "h " : "小时");
        return h + minutes % 60 + (en ? "min" : "分钟");
    }
}
