/*
 * Reads an OBJ text file line by line into shared vertex, UV and normal lists and into per-group
 * lists of faces made of index triples. renderParts then draws the named groups with the
 * Tessellator. tryLoadModel builds a model and fills it through read, and returns null instead of
 * throwing.
 */
package cylatec.utils;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cylatec.Main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.apache.commons.io.Charsets;
import org.lwjgl.opengl.GL11;

/**
 * Wavefront model: vertices, texture coordinates and normals, and the faces of each named group
 * ("g" or "o"), drawn part by part.
 */
@SideOnly(Side.CLIENT)
public class OBJModel
{
	private final List<float[]> vertices = new ArrayList<float[]>();
	private final List<float[]> uvs = new ArrayList<float[]>();
	private final List<float[]> normals = new ArrayList<float[]>();
	/** Group name to its faces; a face is a list of {vertex, uv, normal} indices (-1 when absent). */
	private final Map<String, List<int[][]>> groups = new HashMap<String, List<int[][]>>();

	/** The model, or null (logged) if the file can't be read. */
	public static OBJModel tryLoadModel(ResourceLocation file)
	{
		try
		{
			OBJModel model = new OBJModel();
			// The file is opened through the client's resource manager and read as UTF-8. Any
			// failure, including a missing resource or a malformed number, is caught below.
			BufferedReader reader = new BufferedReader(new InputStreamReader(Minecraft.func_71410_x().func_110442_L().func_110536_a(file).func_110527_b(), Charsets.UTF_8));
			try
			{
				model.read(reader);
			}
			finally
			{
				// The reader is closed even when parsing throws.
				reader.close();
			}
			return model;
		}
		catch (Exception e)
		{
			Main.logger.error("Couldn't load model " + file, e);
			return null;
		}
	}

	private void read(BufferedReader reader) throws Exception
	{
		// Faces that come before the first g or o line go into a default group.
		List<int[][]> group = new ArrayList<int[][]>();
		groups.put("", group);
		for (String line; (line = reader.readLine()) != null;)
		{
			// Blank lines, comments and unknown keywords match no branch and are skipped; a blank
			// line splits into a single empty token, so s[0] always exists.
			String[] s = line.trim().split("\\s+");
			if (s[0].equals("v")) vertices.add(new float[] {Float.parseFloat(s[1]), Float.parseFloat(s[2]), Float.parseFloat(s[3])});
			else if (s[0].equals("vt")) uvs.add(new float[] {Float.parseFloat(s[1]), s.length > 2 ? 1F - Float.parseFloat(s[2]) : 0F});
			else if (s[0].equals("vn")) normals.add(new float[] {Float.parseFloat(s[1]), Float.parseFloat(s[2]), Float.parseFloat(s[3])});
			else if ((s[0].equals("g") || s[0].equals("o")) && s.length > 1)
			{
				// A name seen before reopens its existing list, so faces of a repeated group are
				// appended. A g or o line with no name changes nothing.
				group = groups.get(s[1]);
				if (group == null) groups.put(s[1], group = new ArrayList<int[][]>());
			}
			else if (s[0].equals("f"))
			{
				// Each corner is written as v, v/vt, v//vn or v/vt/vn; a missing or empty slot
				// becomes -1.
				int[][] face = new int[s.length - 1][];
				for (int i = 1; i < s.length; i++)
				{
					String[] idx = s[i].split("/");
					face[i - 1] = new int[] {index(idx, 0, vertices), index(idx, 1, uvs), index(idx, 2, normals)};
				}
				group.add(face);
			}
		}
	}

	/** An OBJ index (1-based, or negative from the end) as a list index; -1 when not given. */
	private static int index(String[] idx, int i, List<float[]> list)
	{
		if (idx.length <= i || idx[i].isEmpty()) return -1;
		int n = Integer.parseInt(idx[i]);
		// Index 1 becomes 0, and -1 with 8 entries becomes 7, the last one.
		return n < 0 ? list.size() + n : n - 1;
	}


	public void renderParts(String... names)
	{
		Tessellator t = Tessellator.field_78398_a;
		for (String name : names)
		{
			List<int[][]> faces = groups.get(name);
			// Unknown group names are skipped without any message.
			if (faces == null) continue;
			for (int[][] face : faces)
			{
				// Three corners are drawn as triangles, four as quads, and any other count as a
				// polygon.
				t.func_78371_b(face.length == 3 ? GL11.GL_TRIANGLES : face.length == 4 ? GL11.GL_QUADS : GL11.GL_POLYGON);
				for (int[] v : face)
				{
					// The normal is set before the vertex so that it applies to it. Corners
					// without a UV index use the untextured vertex call.
					if (v[2] >= 0) t.func_78375_b(normals.get(v[2])[0], normals.get(v[2])[1], normals.get(v[2])[2]);
					float[] p = vertices.get(v[0]);
					if (v[1] >= 0) t.func_78374_a(p[0], p[1], p[2], uvs.get(v[1])[0], uvs.get(v[1])[1]);
					else t.func_78377_a(p[0], p[1], p[2]);
				}
				// Each face ends its own draw, so every face is drawn with a separate call.
				t.func_78381_a();
			}
		}
	}
}
