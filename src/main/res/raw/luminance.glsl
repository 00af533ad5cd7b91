precision mediump float;
uniform sampler2D u_Texture;
varying vec4 v_Color;
varying vec2 v_TexCoordinate;

void main()
{
    float level = texture2D(u_Texture, v_TexCoordinate).r;
    gl_FragColor = vec4(v_Color.rgb * level, v_Color.a);
}
