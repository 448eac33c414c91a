// Part of a stand-in for the e-signing app's back end (its REST API), used by tests and the launcher.
// Fields: server-side checks of submitted field values against each annotation's properties.
package stubserver;

import com.google.gson.JsonObject;

import java.util.*;

import static stubserver.Store.prop;
import static stubserver.Store.propMessage;
import static stubserver.Store.props;
import static stubserver.Store.str;

final class Fields {
    private static final Set<String> CAN_BE_MANDATORY = Set.of("Initials", "Name", "Date", "CustomDate", "TextField", "Image");

    private Fields() {}

    static String label(JsonObject a) {
        String label = prop(a, "label");
        return label != null && !label.isBlank() ? label : str(a, "fieldType") + " field";
    }

    /** Null when the value suits the annotation, otherwise the message for the user. */
    static String check(JsonObject a, String value) {
        String kind = str(a, "fieldType"), name = label(a);
        if (value == null || value.isBlank())
            return CAN_BE_MANDATORY.contains(kind) && "true".equals(prop(a, "isMandatory")) ? name + " is required" : null;
        return switch (kind) {
            case "TextField" -> checkText(a, value.trim(), name);
            case "DropDown" -> props(a, "option").contains(value) ? null : name + ": \"" + value + "\" is not one of the options";
            case "CheckBox", "CheckBoxGroup" -> value.equals("true") || value.equals("false") ? null : name + " must be true or false";
            case "Image" -> checkImage(value, name);
            default -> null;
        };
    }

    private static String checkText(JsonObject a, String v, String name) {
        String message = propMessage(a, "validation");
        String type = prop(a, "inputType");
        if ("1".equals(type) && !v.matches("[0-9(),.+\\-]+")) return message != null ? message : name + " accepts numbers only";
        if ("2".equals(type) && !v.matches("\\p{L}+")) return message != null ? message : name + " accepts letters only";
        String limitType = prop(a, "limitType"), limitText = prop(a, "inputLimit");
        if (limitType == null || limitText == null || !limitText.matches("\\d+")) return null;
        int limit = Integer.parseInt(limitText), n = v.length();
        boolean ok = switch (limitType) {
            case "0" -> n >= limit;
            case "1" -> n <= limit;
            case "2" -> n == limit;
            default -> true;
        };
        if (ok) return null;
        String rule = limitType.equals("0") ? "at least" : limitType.equals("1") ? "at most" : "exactly";
        return message != null ? message : name + " needs " + rule + " " + limit + " characters";
    }

    private static String checkImage(String v, String name) {
        int comma = v.indexOf(";base64,");
        if (!v.startsWith("data:image/") || comma < 0) return name + " must be an image (data URI)";
        try {
            byte[] bytes = Base64.getMimeDecoder().decode(v.substring(comma + 8));
            if (bytes.length > Api.MAX_IMAGE_FIELD_BYTES) return name + " is larger than 400 KB";
        } catch (IllegalArgumentException e) {
            return name + " is not valid base64";
        }
        return Render.decode(v) == null ? name + " is not a readable image" : null;
    }

    /** Applies the group's rule: "1" = at least one checked, "2" = all checked. */
    static String checkGroup(List<JsonObject> group, Map<String, String> given) {
        String rule = null, message = null;
        for (JsonObject a : group) {
            if (rule == null && prop(a, "groupValidation") != null) {
                rule = prop(a, "groupValidation");
                message = propMessage(a, "groupValidation");
            }
        }
        if (rule == null) return null;
        long checked = group.stream().filter(a -> "true".equals(given.get(str(a, "Id")))).count();
        boolean ok = rule.equals("1") ? checked > 0 : !rule.equals("2") || checked == group.size();
        if (ok) return null;
        return message != null ? message : "Check the options of group " + prop(group.get(0), "groupName");
    }
}
