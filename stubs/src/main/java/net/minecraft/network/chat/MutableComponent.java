// Stand-in for Minecraft's mutable component: literal or translated text with a style and
// appended siblings; translations come from standin.Language.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import standin.Language;

public class MutableComponent implements Component {
    private final String text;
    private final Object[] args;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, Object[] args, boolean translatable) {
        this.text = text;
        this.args = args;
        this.translatable = translatable;
    }

    public MutableComponent m_130948_(Style style) {
        this.style = style;
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? Language.format(text, args) : text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public String colours() {
        List<String> colours = new ArrayList<>();
        colours.add(style.color() == null ? "-" : style.color().toString());
        siblings.forEach(s -> colours.add(s.colours()));
        return colours.stream().collect(Collectors.joining(" "));
    }
}
