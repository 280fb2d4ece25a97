// Stand-in for the app's backend (not available): the "AI" text answers, built from the prompt
// itself: its topic (the first phrase), its key phrases and its sentences, put into answer,
// rewrite, outline and script forms. The same prompt gives the same answer.
package com.bl.backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Texts {
    private Texts() {
    }

    /** Words the text servers refuse; a prompt holding one is answered with the flagged words. */
    static final String[] SENSITIVE = {"赌博", "毒品", "诈骗", "枪支"};

    static List<String> illegalWords(String text) {
        List<String> found = new ArrayList<>();
        if (text == null) return found;
        for (String word : SENSITIVE) {
            if (text.contains(word)) found.add(word);
        }
        return found;
    }

    static List<String> sentences(String text) {
        List<String> list = new ArrayList<>();
        if (text == null) return list;
        StringBuilder cur = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n' || c == '\r') {
                flush(list, cur);
                continue;
            }
            cur.append(c);
            if ("。！？!?；;".indexOf(c) >= 0 || (c == '.' && (i + 1 >= text.length() || text.charAt(i + 1) == ' '))) {
                flush(list, cur);
            }
        }
        flush(list, cur);
        return list;
    }

    private static void flush(List<String> list, StringBuilder cur) {
        String s = cur.toString().trim();
        if (!s.isEmpty()) list.add(s);
        cur.setLength(0);
    }

    /**
     * The phrases of a text: its pieces between punctuation, shortest first dropped, at most max.
     */
    static List<String> phrases(String text, int max) {
        Set<String> set = new LinkedHashSet<>();
        if (text != null) {
            for (String part : text.split("[，。！？、；：,.!?;:\\s\"“”（）()【】\\[\\]]+")) {
                String p = part.trim();
                if (p.length() >= 2) {
                    set.add(p.length() > 12 ? p.substring(0, 12) : p);
                }
                if (set.size() >= max) break;
            }
        }
        return new ArrayList<>(set);
    }

    static String topic(String prompt) {
        List<String> p = phrases(prompt, 1);
        return p.isEmpty() ? (prompt == null || prompt.isEmpty() ? "这个话题" : prompt) : p.get(0);
    }

    private static int pick(String seed, int n) {
        return Math.floorMod(seed.hashCode(), n);
    }

    /**
     * A chat answer: the topic restated, one point per key phrase, and a closing line.
     */
    static String answer(String prompt) {
        String topic = topic(prompt);
        List<String> phrases = phrases(prompt, 5);
        String[] openers = {"关于“%s”，可以从下面几点来看：", "围绕“%s”，整理如下：", "针对“%s”，给出以下建议："};
        String[] points = {"先弄清“%s”的要点，再按步骤去做", "把“%s”拆成小目标，逐个完成", "结合实际情况理解“%s”，避免照搬",
                "围绕“%s”多收集资料，对比后再决定", "记录“%s”的过程和结果，方便复盘"};
        StringBuilder sb = new StringBuilder(String.format(openers[pick(prompt, openers.length)], topic)).append('\n');
        if (phrases.isEmpty()) phrases.add(topic);
        for (int i = 0; i < phrases.size(); i++) {
            sb.append(i + 1).append(". ").append(String.format(points[(pick(prompt, points.length) + i) % points.length], phrases.get(i))).append("。\n");
        }
        sb.append("总结：处理“").append(topic).append("”时，先明确目标，再动手执行，最后及时调整。");
        return sb.toString();
    }

    private static final String[][] SYNONYMS = {{"非常", "十分"}, {"很", "相当"}, {"因为", "由于"}, {"所以", "因此"}, {"但是", "不过"},
            {"我们", "大家"}, {"可以", "能够"}, {"重要", "关键"}, {"开始", "着手"}, {"希望", "期待"}, {"喜欢", "喜爱"}, {"发现", "察觉"},
            {"美丽", "漂亮"}, {"快乐", "开心"}, {"时候", "时刻"}, {"已经", "早已"}};

    /**
     * 改写: the words swapped for their pairs, the sentences kept in order; intensity (1..3) adds
     * a lead-in per sentence.
     */
    static String rewrite(String text, int intensity) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder();
        String[] leads = {"其实，", "可以说，", "换句话说，"};
        int i = 0;
        for (String s : sentences(text)) {
            String r = s;
            for (String[] pair : SYNONYMS) {
                if (r.contains(pair[0])) r = r.replace(pair[0], pair[1]);
                else if (r.contains(pair[1])) r = r.replace(pair[1], pair[0]);
            }
            if (intensity >= 2 && i % 2 == 1) r = leads[i % leads.length] + r;
            sb.append(r);
            i++;
        }
        return sb.toString();
    }

    /** A length as the client asks it: "300字左右", "900字以上", "500字以内", "3分钟以上", "60秒". */
    private static final Pattern LENGTH = Pattern.compile("(\\d+)\\s*(字|分钟|秒)(左右|以上|以内)?");

    /**
     * 文案: a copy for the topic of the prompt, as long as the prompt asks (characters, or minutes
     * and seconds of speech at 300 characters a minute); short when it asks no length.
     */
    static String copywriting(String prompt) {
        Matcher m = LENGTH.matcher(prompt);
        int asked = 0;
        boolean most = false;
        while (m.find()) {
            int n = Integer.parseInt(m.group(1));
            asked = "字".equals(m.group(2)) ? n : "分钟".equals(m.group(2)) ? n * 300 : n * 5;
            most = "以内".equals(m.group(3));
        }
        String rest = LENGTH.matcher(prompt).replaceAll("");
        String topic = topic(rest);
        List<String> phrases = phrases(rest, 4);
        StringBuilder sb = new StringBuilder("【").append(topic).append("】\n");
        String[] lines = {"你是否也在为%s发愁？", "今天就来聊聊%s。", "关于%s，很多人都忽略了这一点。", "一分钟带你看懂%s。"};
        sb.append(String.format(lines[pick(prompt, lines.length)], topic)).append('\n');
        for (String p : phrases) {
            sb.append("✔ ").append(p).append("，值得一试。\n");
        }
        String end = "喜欢就点个关注，下期继续分享" + topic + "！";
        // more about each phrase in turn until the copy is as long as asked
        String[] more = {"第%d点，说说%s：先弄清它的来龙去脉，再结合身边的例子去体会，印象会更深。",
                "第%d点，%s并不难，难的是每天坚持一点点，日子久了，变化自然看得见。",
                "第%d点，很多人问起%s，其实答案就藏在日常的细节里，多看多想多动手。",
                "第%d点，换个角度看%s，也许会有新的收获，不妨和朋友一起聊一聊。"};
        if (phrases.isEmpty()) phrases.add(topic);
        for (int i = 0; !most && sb.length() + end.length() < asked; i++) {
            sb.append(String.format(more[i % more.length], i + 1, phrases.get(i % phrases.size()))).append('\n');
        }
        if (most && sb.length() + end.length() > asked) {
            int cut = sb.lastIndexOf("\n", Math.max(0, asked - end.length() - 1));
            sb.setLength(Math.max(cut, sb.indexOf("\n")) + 1);
        }
        return sb.append(end).toString();
    }

    /**
     * 分镜: one shot per sentence (or per phrase for a single sentence).
     */
    static List<String> scenes(String text, int max) {
        List<String> s = sentences(text);
        if (s.size() <= 1) s = phrases(text, max);
        if (s.isEmpty()) s.add(text == null ? "" : text);
        return s.size() > max ? s.subList(0, max) : s;
    }

    static String promptOf(String scene) {
        return "画面：" + topic(scene) + "，高清，细节丰富，柔和光线";
    }
}
