precision mediump float;
uniform sampler2D u_Texture;
varying vec4 v_Color;
varying vec2 v_TexCoordinate;
uniform sampler2D u_Palette;
uniform float u_PaletteRow;

void main()
{
    // As palette, with several palettes stacked as rows of the palette texture.
    float level = texture2D(u_Texture, v_TexCoordinate).r;
    gl_FragColor = texture2D(u_Palette, vec2(level, u_PaletteRow)) * v_Color.a;
}
