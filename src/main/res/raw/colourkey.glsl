precision mediump float;
uniform sampler2D u_Texture;
varying vec4 v_Color;
varying vec2 v_TexCoordinate;
uniform vec3 u_KeyColour;

void main()
{
    vec4 texel = texture2D(u_Texture, v_TexCoordinate);
    if (distance(texel.rgb, u_KeyColour) < 0.01) {
        discard;
    }
    gl_FragColor = texel * v_Color;
}
