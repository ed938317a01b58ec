// Stand-in for the Android data binding compiler: turns <layout> files into plain layouts plus their binding classes.
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

// java DataBindingCompiler.java <resDir> <outResDir> <outJavaDir> <appPackage> <rPackage>
public class DataBindingCompiler {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";
    static final Pattern ID = Pattern.compile("@\\+?id/(\\w+)"), EXPR = Pattern.compile("@\\{\\s*(\\w+)\\s*\\}");
    static final Set<String> VIEW_PKG = Set.of("View", "ViewGroup", "ViewStub", "TextureView", "SurfaceView");
    static String app, rPkg;
    static Path outJava;
    static Set<String> br = new TreeSet<>();

    public static void main(String[] a) {
        try {
            Path res = Paths.get(a[0]), outRes = Paths.get(a[1]);
            outJava = Paths.get(a[2]);
            app = a[3];
            rPkg = a[4];
            List<Path> files;
            try (Stream<Path> s = Files.walk(res)) {
                files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
            }
            for (Path f : files) {
                Path out = outRes.resolve(res.relativize(f));
                Files.createDirectories(out.getParent());
                Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                String dir = f.getParent().getFileName().toString(), name = f.getFileName().toString();
                if (dir.startsWith("layout") && name.endsWith(".xml")) layout(f, out, dir, name.substring(0, name.length() - 4));
            }
            StringBuilder b = new StringBuilder("package " + app + ";\n\npublic class BR {\n    public static final int _all = 0;\n");
            int i = 1;
            for (String v : br) b.append("    public static final int ").append(v).append(" = ").append(i++).append(";\n");
            write(app, "BR", b + "}\n");
            write("androidx.databinding", "DataBinderMapperImpl", "package androidx.databinding;\n\npublic class DataBinderMapperImpl extends MergedDataBinderMapper {\n"
                    + "    DataBinderMapperImpl() {\n        addMapper(new " + app + ".DataBinderMapperImpl());\n    }\n}\n");
        } catch (Exception e) {
            System.err.println("DataBindingCompiler: error: " + e.getMessage());
            System.exit(1);
        }
    }

    static void layout(Path f, Path out, String dir, String name) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        Document doc = dbf.newDocumentBuilder().parse(f.toFile());
        Element layout = doc.getDocumentElement(), root = null;
        if (!layout.getTagName().equals("layout")) return;
        Map<String, String> vars = new LinkedHashMap<>(), fields = new LinkedHashMap<>();
        Map<String, String> sets = new HashMap<>();
        for (Element e : children(layout)) {
            if (!e.getTagName().equals("data")) {
                if (root != null) fail(f, "more than one root view");
                root = e;
            } else for (Element v : children(e)) {
                // Only <variable> is accepted inside <data>, while the Android data binding
                // compiler also takes <import> there.
                if (!v.getTagName().equals("variable")) fail(f, "<" + v.getTagName() + "> in <data> is not supported");
                vars.put(v.getAttribute("name"), v.getAttribute("type"));
                sets.put(v.getAttribute("name"), "");
            }
        }
        if (root == null) fail(f, "no root view");
        NamedNodeMap ns = layout.getAttributes();
        for (int i = 0; i < ns.getLength(); i++) {
            Attr at = (Attr) ns.item(i);
            if (at.getName().startsWith("xmlns")) root.setAttributeNS(at.getNamespaceURI(), at.getName(), at.getValue());
        }
        List<Element> all = new ArrayList<>(List.of(root));
        NodeList nl = root.getElementsByTagName("*");
        for (int i = 0; i < nl.getLength(); i++) all.add((Element) nl.item(i));
        for (Element e : all) {
            Matcher id = ID.matcher(e.getAttributeNS(ANDROID, "id"));
            String field = id.matches() ? camel(id.group(1), false) : null, tag = e.getTagName();
            // An <include> gets a plain View field here, whereas the Android compiler types it as
            // the included layout's binding class when that layout uses <layout>.
            if (field != null) fields.putIfAbsent(id.group(1), tag.contains(".") ? tag : tag.equals("include") ? "android.view.View"
                    : (VIEW_PKG.contains(tag) ? "android.view." : tag.equals("WebView") ? "android.webkit." : "android.widget.") + tag);
            NamedNodeMap as = e.getAttributes();
            for (int i = as.getLength() - 1; i >= 0; i--) {
                Attr at = (Attr) as.item(i);
                if (!at.getValue().startsWith("@{") && !at.getValue().startsWith("@={")) continue;
                Matcher m = EXPR.matcher(at.getValue());
                String call = !ANDROID.equals(at.getNamespaceURI()) ? null : at.getLocalName().equals("onClick") ? "setOnClickListener"
                        : at.getLocalName().equals("text") ? "setText" : null;
                // Only a bare variable name in android:text or android:onClick, on a view with an
                // id, is bound here. Any other expression or attribute, the two-way @={} form, or
                // a bound view without an id stops the build, while the Android compiler handles
                // all of these.
                if (call == null || !m.matches() || !vars.containsKey(m.group(1)) || field == null)
                    fail(f, "unsupported binding " + at.getName() + "=\"" + at.getValue() + "\" on <" + tag + ">"
                            + (field == null ? " (the view needs an android:id)" : ""));
                sets.merge(m.group(1), "        this." + field + "." + call + "(" + m.group(1) + ");\n", String::concat);
                e.removeAttributeNode(at);
            }
        }
        root.setAttributeNS(ANDROID, "android:tag", dir + "/" + name + "_0");
        layout.removeChild(root);
        doc.replaceChild(root, layout);
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out.toFile()));

        String cls = camel(name, true) + "Binding", pkg = app + ".databinding", ctor = "(androidx.databinding.DataBindingComponent component, android.view.View _root) {\n        super(component, _root);\n";
        // No static inflate or bind methods are generated, unlike the binding classes Android
        // builds.
        StringBuilder b = new StringBuilder("package " + pkg + ";\n\npublic abstract class " + cls + " extends androidx.databinding.ViewDataBinding {\n");
        StringBuilder c = new StringBuilder("package " + pkg + ";\n\npublic class " + cls + "Impl extends " + cls + " {\n    public " + cls + "Impl" + ctor + "        _root.setTag(null);\n    }\n");
        fields.forEach((id, type) -> b.append("    public final ").append(type).append(' ').append(camel(id, false)).append(";\n"));
        vars.forEach((v, type) -> b.append("    protected ").append(type).append(" m").append(camel(v, true)).append(";\n"));
        b.append("\n    protected ").append(cls).append(ctor);
        fields.forEach((id, type) -> b.append("        ").append(camel(id, false)).append(" = (").append(type).append(") _root.findViewById(").append(rPkg).append(".R.id.").append(id).append(");\n"));
        b.append("    }\n");
        vars.forEach((v, type) -> {
            String cap = camel(v, true), sig = "void set" + cap + "(" + type + " " + v + ")";
            b.append("\n    public abstract ").append(sig).append(";\n\n    public ").append(type).append(" get").append(cap).append("() {\n        return m").append(cap).append(";\n    }\n");
            // The setter applies the value to the views at once, whereas the Android compiler's
            // setters store it and request a rebind that runs later.
            c.append("\n    @Override\n    public ").append(sig).append(" {\n        m").append(cap).append(" = ").append(v).append(";\n").append(sets.get(v)).append("    }\n");
            br.add(v);
        });
        write(pkg, cls, b + "}\n");
        write(pkg, cls + "Impl", c + "}\n");
    }

    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }

    static String camel(String s, boolean upper) {
        StringBuilder b = new StringBuilder();
        for (String p : s.split("[^a-zA-Z0-9]")) if (!p.isEmpty()) b.append(Character.toUpperCase(p.charAt(0))).append(p.substring(1));
        if (!upper) b.setCharAt(0, Character.toLowerCase(b.charAt(0)));
        return b.toString();
    }

    static void fail(Path f, String msg) {
        throw new IllegalArgumentException(f + ": " + msg);
    }

    static void write(String pkg, String cls, String src) throws IOException {
        Path p = outJava.resolve(pkg.replace('.', '/')).resolve(cls + ".java");
        Files.createDirectories(p.getParent());
        Files.writeString(p, src);
    }
}
