// Stand-in for the native-ad template style (not served here): an empty style.
package templates;

public class TemplateStyle {
    private TemplateStyle() {
    }

    public static class Builder {
        public TemplateStyle build() {
            return new TemplateStyle();
        }
    }
}
