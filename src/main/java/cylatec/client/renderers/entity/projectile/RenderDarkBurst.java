/*
 * Draws dark burst projectiles in one of two ways. When a shader program is loaded, shaders are
 * enabled and the entity's flare flag is set, it draws a camera-facing quad through the
 * "darkBurst" GLSL program. The program is fed the pixel size plus the on-screen centre and
 * squared radius of the burst. Otherwise it draws a model: ModelDarkVoid scaled by the burst
 * radius when flare is set, ModelDarkBurst when not. The program handle and uniform locations are
 * static, so every instance shares whatever the latest loadShader call produced.
 */
package cylatec.client.renderers.entity.projectile;

import extendedshaders.api.GLSLHelper;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import cylatec.Main;
import cylatec.client.ClientProxy;
import cylatec.client.models.entity.projectile.ModelDarkBurst;
import cylatec.client.models.entity.projectile.ModelDarkVoid;
import cylatec.entity.projectile.dark.EntityDarkBurst;
import cylatec.utils.ShaderUtil;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GLAllocation;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL20;
import org.lwjgl.util.glu.GLU;

public class RenderDarkBurst extends RenderBeamBase 
{
	/**
	 * Holds the most recently constructed renderer.
	 */
	public static RenderDarkBurst instance;
    protected ModelDarkBurst model;
    protected ModelDarkVoid darkvoid;

    public RenderDarkBurst() 
    {
    	instance = this;
        model = new ModelDarkBurst();
        darkvoid = new ModelDarkVoid();
        field_76989_e = 1.0F;
        
        this.loadShader();
    }
    
    /**
     * Zero means no program is loaded, and render then takes the model path.
     */
    private static int prog      = 0;
    private static int dx        = 0;
    private static int dy        = 0;
    private static int cx 		 = 0;
    private static int cy 		 = 0;
    private static int rad		 = 0;
    
    public void loadShader()
    {
		// Nothing is loaded unless this helper flag is set, which leaves prog at 0 and every burst
		// drawn as a model.
		if (OpenGlHelper.field_148824_g)
		{
			try
			{
				// Deleting the earlier program first lets loadShader be called again to reload
				// without keeping the old program alive.
				if (prog > 0)
				{
					GLSLHelper.deleteProgram(prog);
				}
				prog = ShaderUtil.createShader("darkBurst");
				dx       = GLSLHelper.getUniformLocation(prog, "dx");
				dy       = GLSLHelper.getUniformLocation(prog, "dy");
				cx 		 = GLSLHelper.getUniformLocation(prog, "cx");
				cy 		 = GLSLHelper.getUniformLocation(prog, "cy");
				rad 	 = GLSLHelper.getUniformLocation(prog, "rad");
			} 
			catch (Exception e) 
			{
				Main.logger.error("Failed to load Dark Burst shader", e);
			}
		}
    }
    
    private static final ResourceLocation texture = 
    	new ResourceLocation("mc3", "textures/entities/darkburstmodel.png");
    
    private static final ResourceLocation voidtexture =
    	new ResourceLocation("mc3", "textures/entities/darkvoid.png");
    
    protected ResourceLocation func_110775_a(Entity entity) 
    {
    	// Flaring bursts use the void texture; everything else, including non-burst entities, uses
    	// the burst texture.
    	if (entity instanceof EntityDarkBurst)
    	{
    		EntityDarkBurst entitydb = (EntityDarkBurst)entity;
    		if (entitydb.flare)
    			return voidtexture;
    		else 
    			return texture;
    	}
    	return texture;
    }
    
    float rotation = 0.0f;
    float Xdiference = 0.0f;
    float Ydiference = 0.0f;
    float Zdiference = 0.0f;
    float Xangle = 0.0f;
    float Yangle = 0.0f;
    float Zangle = 0.0f;
    boolean changeangle = false;
    
    /**
     * Scratch buffers reused by each shader draw for gluProject: two 4x4 matrices, the 4-int
     * viewport and the 3-float window result.
     */
    private static final IntBuffer VIEWPORT = GLAllocation.func_74527_f(16);
    private static final FloatBuffer MODELVIEW = GLAllocation.func_74529_h(16);
    private static final FloatBuffer PROJECTION = GLAllocation.func_74529_h(16);
    private static final FloatBuffer WINDOW = GLAllocation.func_74529_h(3);
    
    @Override
    public void render(Entity entity, float yaw, float partialTickTime) 
    {
    	GL11.glPushMatrix();
    	
    	if (entity instanceof EntityDarkBurst)
    	{
    		GL11.glDepthMask(true);
    		EntityDarkBurst entitydb = (EntityDarkBurst)entity;
    		
    		if (prog > 0 && ClientProxy.useShaders && entitydb.flare)
    		{
    			// The alpha test is forced to always pass so faint fragments from the shader are
    			// not discarded; the saved function and reference are restored at the end.
    			int prevAlphaFunc = GL11.glGetInteger(GL11.GL_ALPHA_TEST_FUNC);
    			float prevAlphaRef = GL11.glGetFloat(GL11.GL_ALPHA_TEST_REF);
    			GL11.glAlphaFunc(GL11.GL_ALWAYS, 1.0f);
    			
    			float r = entitydb.getRadius(partialTickTime);
    			
            	Minecraft mc = Minecraft.func_71410_x();
	            
            	// The program bound before this draw is remembered and rebound afterwards so later
            	// rendering keeps its own shader.
            	int prevProg = GL11.glGetInteger(GL20.GL_CURRENT_PROGRAM);
            	
            	GLSLHelper.runProgram(prog);
            	
            	GL11.glColor3f(0.25f, 0.43f, 0.13f);
            	
            	// Each uniform is one pixel's size as a fraction of the window, e.g. a width of
            	// 1600 gives 0.000625.
            	GLSLHelper.uniform1f(dx, 1.0f/mc.field_71443_c);
            	GLSLHelper.uniform1f(dy, 1.0f/mc.field_71440_d);
            	
            	GL11.glEnable(GL11.GL_BLEND);
            	GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            	
            	RenderManager manager = RenderManager.field_78727_a;
            	
            	// These two rotations undo the camera's yaw and pitch so the quad faces the
            	// viewer; the pitch sign flips when that view setting equals 2.
            	GL11.glRotatef((180.0f - manager.field_78735_i), 0.0f, 1.0f, 0.0f);
		        GL11.glRotatef(manager.field_78733_k.field_74320_O == 2
		                ? manager.field_78732_j
		                : -manager.field_78732_j, 1.0f, 0.0f, 0.0f);
            	
            	// Project the centre and the radius to window coordinates for the shader
            	GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, MODELVIEW);
            	GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, PROJECTION);
            	GL11.glGetInteger(GL11.GL_VIEWPORT, VIEWPORT);
            	// The local origin is the burst centre, so this gives its window position.
            	GLU.gluProject(0.0f, 0.0f, 0.0f, MODELVIEW, PROJECTION, VIEWPORT, WINDOW);
            	
            	float cX = WINDOW.get(0), cY = WINDOW.get(1);
            	
            	// After the billboard rotation, local X runs across the screen, so the point r
            	// along it lands one radius from the centre.
            	GLU.gluProject(r, 0.0f, 0.0f, MODELVIEW, PROJECTION, VIEWPORT, WINDOW);
            	
            	// ra is the squared pixel distance, e.g. an offset of (30, 40) gives 2500 for a
            	// 50-pixel radius; the shader receives this squared value.
            	float oX = WINDOW.get(0) - cX, oY = WINDOW.get(1) - cY, ra = (oX * oX) + (oY * oY);
            	
            	GLSLHelper.uniform1f(cx, cX);
            	GLSLHelper.uniform1f(cy, cY);
            	GLSLHelper.uniform1f(rad, ra);
            	
            	// A square of side 2r centred on the burst covers the whole circle the shader
            	// works on.
            	GL11.glBegin(GL11.GL_QUADS);
            	GL11.glVertex3d(-r, -r, 0.0);
            	GL11.glVertex3d( r, -r, 0.0);
            	GL11.glVertex3d( r,  r, 0.0);
            	GL11.glVertex3d(-r,  r, 0.0);
            	GL11.glEnd();
            	
            	GL11.glDisable(GL11.GL_BLEND);
            	
            	GLSLHelper.runProgram(prevProg);
            	GL11.glAlphaFunc(prevAlphaFunc, prevAlphaRef);
	        }
    		else
    		{
    			// The model is turned to the entity's yaw and pitch, flipped and doubled in size.
    			GL11.glRotatef(entity.field_70177_z, 0.0f, 1.0f, 0.0f);
	    		GL11.glRotatef(-entity.field_70125_A, 1.0f, 0.0f, 0.0f);
	            GL11.glRotatef(180.0f, 0.0f, 0.0f, 1.0f);
	            GL11.glScalef(-2.0f, -2.0f, 2.0f);
	             
	            if(changeangle)
	    		{
	            	GL11.glRotatef(Xangle, 0, 0, 1);
	    		}
		        if (entitydb.flare)
		        {
		        	// The void model grows with the burst, e.g. a radius of 1.5 scales it by 3.
		        	float r = 2.0F * entitydb.getRadius(partialTickTime);
		        	GL11.glScalef(r, r, r);
		        	this.func_110777_b(entity);
			        // 0.0625 is one sixteenth, the usual model unit per block.
			        darkvoid.func_78088_a(entity, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
		        } 
		        else 
		        {
		        	this.func_110777_b(entity);
		            model.func_78088_a(entity, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0625f);
		        }
    		}
    		GL11.glDepthMask(true);
    	}
    	
        GL11.glPopMatrix();
    }
}
