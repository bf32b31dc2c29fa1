package prefuse.components;

import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Utilitarios para paineis com SpringLayout.
 */
public class SpringUtilities {

	/**
	 * Components are read in row-major order. With 2 columns, row 1 column 0 is component 2. The
	 * panel needs at least rows*cols components.
	 */
	private static SpringLayout.Constraints restricoes(Container painel, int linha, int coluna, int colunas) {
		return ((SpringLayout) painel.getLayout()).getConstraints(painel.getComponent(linha * colunas + coluna));
	}

	/**
	 * Dispoe os componentes do painel, que usa SpringLayout, numa grade de rows linhas e cols colunas:
	 * cada coluna tem a largura do seu componente mais largo, e cada linha a altura do mais alto.
	 */
	public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY, int xPad, int yPad) {
		Spring x = Spring.constant(initialX);
		for (int c = 0; c < cols; c++) {
			Spring largura = Spring.constant(0);
			for (int r = 0; r < rows; r++) {
				largura = Spring.max(largura, restricoes(parent, r, c, cols).getWidth());
			}
			for (int r = 0; r < rows; r++) {
				restricoes(parent, r, c, cols).setX(x);
				restricoes(parent, r, c, cols).setWidth(largura);
			}
			// Each column starts after the widest item of the previous one plus xPad.
			x = Spring.sum(x, Spring.sum(largura, Spring.constant(xPad)));
		}

		Spring y = Spring.constant(initialY);
		for (int r = 0; r < rows; r++) {
			Spring altura = Spring.constant(0);
			for (int c = 0; c < cols; c++) {
				altura = Spring.max(altura, restricoes(parent, r, c, cols).getHeight());
			}
			for (int c = 0; c < cols; c++) {
				restricoes(parent, r, c, cols).setY(y);
				restricoes(parent, r, c, cols).setHeight(altura);
			}
			y = Spring.sum(y, Spring.sum(altura, Spring.constant(yPad)));
		}

		// The panel's east and south edges are set to the running totals. With initialX 8, columns
		// 50 and 30 wide and xPad 8, east is 8+50+8+30+8 = 104.
		SpringLayout.Constraints painel = ((SpringLayout) parent.getLayout()).getConstraints(parent);
		painel.setConstraint(SpringLayout.EAST, x);
		painel.setConstraint(SpringLayout.SOUTH, y);
	}
}
