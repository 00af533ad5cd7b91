precision mediump float;
uniform sampler2D u_Texture;
varying vec4 v_Color;
varying vec2 v_TexCoordinate;
uniform sampler2D u_Palette;

void main()
{
    // The texture holds echo strength; the palette texture (256x1) maps it to a colour.
    float level = texture2D(u_Texture, v_TexCoordinate).r;
    gl_FragColor = texture2D(u_Palette, vec2(level, 0.5)) * v_Color.a;
}
