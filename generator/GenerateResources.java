// The build's resource generator, no part of the library: reads R.java and writes into the given folder the resources
// behind its constants. Run as: java GenerateResources.java <R.java> <output folder>
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matches any line naming a class; in R.java these are the nested classes, so the captured name
 * becomes the resource type for every constant that follows until the next class line.
 */
public class GenerateResources {
    private static final Pattern CLASS = Pattern.compile("class (\\w+)");
    /**
     * Only decimal values match, so a constant written in hex is skipped and gets no pin or dimen.
     */
    private static final Pattern CONSTANT = Pattern.compile("int (\\w+) = (\\d+);");
    /**
     * Used with matches(), so the whole name must have this shape, such as "_12sdp" or
     * "_minus12sdp"; a non-null group 1 marks a negative size.
     */
    private static final Pattern SDP = Pattern.compile("_(minus)?(\\d+)sdp");

    public static void main(String[] args) throws IOException {
        Path out = Path.of(args[1]);
        StringBuilder pins = new StringBuilder();
        List<Matcher> sizes = new ArrayList<>();
        // Stays null until the first class line, so R.java must declare a class before its first
        // constant or type.equals below throws.
        String type = null;
        for (String line : Files.readAllLines(Path.of(args[0]))) {
            Matcher declared = CLASS.matcher(line);
            Matcher constant = CONSTANT.matcher(line);
            if (declared.find()) {
                type = declared.group(1);
            } else if (constant.find()) {
                String name = constant.group(1);
                // Pins each constant to the id R.java already gives it, printed as eight hex
                // digits, so 255 becomes 0x000000ff.
                pins.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n",
                        type, name, Integer.parseInt(constant.group(2))));
                if (type.equals("id")) {
                    // An id constant also needs an item declaration so that the id exists as a
                    // resource to be pinned.
                    pins.append(String.format("    <item type=\"id\" name=\"%s\" />%n", name));
                }
                Matcher size = SDP.matcher(name);
                // The Matcher is kept rather than the name so dimens can read its groups later.
                if (type.equals("dimen") && size.matches()) {
                    sizes.add(size);
                }
            }
        }
        write(out.resolve("values/public.xml"), pins);
        // N sdp = N x W / 360 dp on a screen of smallest width W; values/ serves screens narrower than 300dp.
        write(out.resolve("values/dimens.xml"), dimens(sizes, 300));
        // Writes eleven buckets, 300, 360, 420 and so on up to 900; a screen between two buckets
        // uses the lower one.
        for (int width = 300; width <= 900; width += 60) {
            write(out.resolve("values-sw" + width + "dp/dimens.xml"), dimens(sizes, width));
        }
    }

    private static StringBuilder dimens(List<Matcher> sizes, int width) {
        StringBuilder xml = new StringBuilder();
        for (Matcher size : sizes) {
            // The multiplication stays in int before the division by 360.0, so for _100sdp at
            // width 300 it is 30000 / 360.0 = 83.33, and a minus name flips the sign to -83.33.
            double dp = Integer.parseInt(size.group(2)) * width / 360.0 * (size.group(1) == null ? 1 : -1);
            // Locale.ROOT keeps the decimal point whatever the JVM's locale; group() is the whole
            // matched name, so the dimen keeps the constant's name.
            xml.append(String.format(Locale.ROOT, "    <dimen name=\"%s\">%.2fdp</dimen>%n", size.group(), dp));
        }
        return xml;
    }

    private static void write(Path file, CharSequence items) throws IOException {
        // The values-swNNNdp folders may not exist yet, so each file's folder is created before
        // writing.
        Files.createDirectories(file.getParent());
        Files.writeString(file, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + items + "</resources>\n");
    }
}
