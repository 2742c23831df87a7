// Stand-in for the jScriptEngine library (jScriptEngine.jScriptEngine_2). JDK 17 has no Nashorn: evalString runs only
// statements "var x = obj.member.method('arg')...;" over put objects that are JavaScript objects (JSObject, e.g. DOM).
package jScriptEngine;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import netscape.javascript.JSObject;

/**
 * The library's javax.script engine runs any JavaScript, but this one splits the script at every
 * ';', even inside quotes, and throws IllegalArgumentException on any other statement form.
 */
public class jScriptEngine_2 {
    private static final Pattern ASSIGN = Pattern.compile("(?:var\\s+)?(\\w+)\\s*=\\s*(.+)", Pattern.DOTALL);
    private static final Pattern STEP = Pattern.compile("\\.?\\s*(\\w+)\\s*(\\(\\s*(?:'([^']*)'|\"([^\"]*)\")?\\s*\\))?");
    private final HashMap<String, Object> vars = new HashMap<String, Object>();

    public void enginePut(String name, Object value) {
        vars.put(name, value);
    }

    public Object engineGet(String name) {
        return vars.get(name);
    }

    public void evalString(String script) {
        for (String st : script.split(";")) {
            if (st.trim().isEmpty()) continue;
            Matcher m = ASSIGN.matcher(st.trim());
            if (!m.matches()) throw new IllegalArgumentException("Unsupported script: " + st);
            vars.put(m.group(1), eval(m.group(2).trim()));
        }
    }

    private Object eval(String expr) {
        Matcher m = STEP.matcher(expr);
        Object cur = null;
        int pos = 0;
        while (pos < expr.length()) {
            if (!m.find(pos) || m.start() != pos) throw new IllegalArgumentException("Unsupported expression: " + expr);
            String name = m.group(1), arg = m.group(3) != null ? m.group(3) : m.group(4);
            if (pos == 0) cur = vars.get(name);
            else if (m.group(2) == null) cur = ((JSObject) cur).getMember(name);
            else cur = arg == null ? ((JSObject) cur).call(name) : ((JSObject) cur).call(name, arg);
            pos = m.end();
        }
        return cur;
    }
}
