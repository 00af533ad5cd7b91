precision mediump float;
uniform sampler2D u_Texture;
varying vec4 v_Color;
varying vec2 v_TexCoordinate;

void main()
{
    // The texture holds coverage only (text glyphs): colour from the vertex, alpha from the texture.
    gl_FragColor = vec4(v_Color.rgb, v_Color.a * texture2D(u_Texture, v_TexCoordinate).a);
}
